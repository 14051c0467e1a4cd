package app.chat

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentMainBinding
import app.chat.ui.SignGridDialog
import app.chat3.HomeFragment
import app.chat3.ProfileFragment2
import app.chat3.TaskFragment
import app.launch.FeedbackActivity
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.SplashActivity
import app.model.LoginSession
import app.model.UserSession
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import app.util.AppUtils
import app.chat.RxBus
import app.launch.WebViewActivity
import app.model.WxResultEvent
import app.ui4.IntentRouter
import com.bs.chat.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import app.binding.TabPagerBinding
import app.chat.ui.GiftFragment
import app.ui3.GridPageViewPager
import android.os.Bundle
import org.robolectric.shadows.ShadowToast
import com.bs.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.Shadows.shadowOf
import stubserver.GiftService
import stubserver.StubServer
import stubserver.gifts
import stubserver.serveAnimation
import app.chat3.GiftAnimationFragment
import app.binding.AnimPlayerBaseBinding
import java.io.File
import java.time.Duration

/** Gifts, wallet, sign-in and tasks against the stand-in server, from the start. */
@RunWith(RobolectricTestRunner::class)
class GiftJobsTest {
    private val server = StubServer()

    @Before
    fun pointAppAtStandIn() {
        // A fresh install: no session left by an earlier test class (Screens.end ended its socket).
        if (UserSession.isLogin) UserSession.logout()
        server.addAccount(10001, "secret", "Ann")
        server.addAccount(10002, "secret", "Bob")
        server.configs["rechargePage"] = "https://h5.example/recharge"
        server.gifts.tabs.add(mapOf("id" to 1, "name" to "Hot"))
        Screens.serve(server)
        server.gifts.gifts.add(GiftService.Gift(1, 1, "Rose", 10.0, "${server.httpUrl}/rose.svga"))
        server.gifts.gifts.add(GiftService.Gift(2, 1, "Yacht", 500.0))
        server.gifts.signRewards.addAll(listOf(1, 1, 2))
        server.gifts.cash[10001] = 100.0
        LoginSession.save(10001, "secret", 0)
        AppUtils.lastClickTime = 0L
        // A user left logged in by an earlier test class would make this login a reconnection, which loads no gifts.
        UserSession.id = 0L
    }

    @After
    fun stop() {
        // The user logs out (the chat database closes), so the next test's login is a fresh one.
        val socket = SocketClient.webSocket
        UserSession.logout()
        SocketClient.webSocket = socket
        Screens.end(server)
    }

    /** Starts the app with a saved session and opens home, as the user does. */
    private fun home(): HomeActivity {
        Screens.start(server, 10001L)
        waitFor(30) { server.logins.contains(10001L) && UserSession.liveName.value == "Ann" }
        return Screens.open(HomeActivity::class.java).setup().get()
    }

    private fun homeFragment(home: HomeActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun signDialog(home: HomeActivity) =
        homeFragment(home).childFragmentManager.fragments.filterIsInstance<SignGridDialog>().firstOrNull()

    /** Home offers the day's sign-in; signing puts the reward in the backpack and closes it. */
    @Test
    fun dailySignInGivesTheDaysRewardOnce() {
        val home = home()
        waitFor(30) { signDialog(home)?.view != null }
        val dialog = signDialog(home)!!
        assertEquals(3, dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        dialog.requireView().findViewById<View>(R.id.sign_btn)!!.performClick()

        waitFor(15) { signDialog(home) == null }
        assertEquals(listOf(server.gifts.today), server.gifts.signedDays[10001L])
        assertEquals(1, server.gifts.bag(10001).single { it.giftId == 1 }.goodsNum)
        assertTrue(PreferenceUtil.getBoolean("already_show_sign_df_10001", false))
        // The reward reloads the gifts: the backpack tab now holds it.
        waitFor(15) { GiftStore.giftList.size == 1 }

        // Signing again the same day gives nothing more.
        SocketClient.sendPacket(0, 1003, null)
        Thread.sleep(300)
        assertEquals(1, server.gifts.bag(10001).single().goodsNum)
    }

    /** The Me tab shows the wallet; its task page lists tasks and claims a reward. */
    @Test
    fun tasksListedAndAFinishedTasksRewardClaimedIntoTheWallet() {
        server.gifts.tasksOf(10001).single { it.taskId == 202 }.status = 1 // a gift was sent
        val home = home()
        waitFor(30) { signDialog(home)?.view != null }
        signDialog(home)!!.requireView().findViewById<View>(R.id.sign_btn)!!.performClick()
        waitFor(15) { TaskManager.everyday.firstOrNull { it.taskId == 201 }?.status == 1 }

        homeFragment(home).requireView().findViewById<View>(R.id.cl_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val me = homeFragment(home).childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        val wallet = DataBindingUtil.getBinding<ContentMainBinding>(me.requireView())!!.labelThree
        waitFor(10) { wallet.text.toString() == "100.0" }
        // Earnings (1010) show beside the balance.
        assertEquals("0.0", DataBindingUtil.getBinding<ContentMainBinding>(me.requireView())!!.menuItem2.text.toString())

        me.requireView().findViewById<View>(R.id.id_4e9)!!.performClick()
        val tasksIntent = shadowOf(home).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, tasksIntent.component!!.className)
        val tasksPage = Screens.open(FeedbackActivity::class.java, tasksIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = tasksPage.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
            .requireView().let { (it as android.view.ViewGroup).getChildAt(it.childCount - 1) as RecyclerView }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.adapter!!.itemCount)
        // Novice tasks come first: the sign-in task is the second row, done and waiting.
        val signRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        val button = signRow.findViewById<Button>(R.id.buttonView)!!
        assertEquals("+10", button.text.toString())
        button.performClick()

        waitFor(15) { server.gifts.tasksOf(10001).single { it.taskId == 201 }.status == 3 }
        waitFor(10) { wallet.text.toString() == "110.0" }
        waitFor(10) { TaskManager.everyday.single { it.taskId == 201 }.status == 3 }
        // A claimed reward is not paid twice.
        SocketClient.sendPacket(0, 1014, SocketClient.newByteBuffer(4).putInt(201))
        Thread.sleep(300)
        assertEquals(110.0, server.gifts.cash[10001L]!!, 0.0)
        // The next finished task, further down the list, is claimed too.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<Button>(R.id.buttonView)!!.performClick()
        waitFor(10) { wallet.text.toString() == "130.0" }
        // The open first-gift task's "Go" brings home back, where a user to gift is picked.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.buttonView)!!.performClick()
        val go = Screens.open(kp.OK::class.java, shadowOf(tasksPage).nextStartedActivity).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(go).nextStartedActivity.component!!.className)
    }

    /** Opens the gift panel for user 10002 over home, as the chat screen's gift button does. */
    private fun giftPanel(home: HomeActivity): GiftFragment {
        val panel = GiftFragment().also {
            it.arguments = Bundle().apply { putLong("toId", 10002L) }
            it.showDialog(homeFragment(home).childFragmentManager, false)
        }
        waitFor(15) { panel.view != null && panel.tabs.size == 2 }
        return panel
    }

    /** The gift cell at [index] of the panel's tab [tab] (first page). */
    private fun giftCell(panel: GiftFragment, tab: Int, index: Int): View {
        val grid = (panel.pageViews[tab] as GridPageViewPager).pages[0] as RecyclerView
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        return grid.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** A gift picked in the panel is paid from the sender's balance and credited to the receiver. */
    @Test
    fun aGiftPickedInThePanelIsPaidAndCreditedToTheReceiver() {
        val home = home()
        val panel = giftPanel(home)
        val binding = panel.binding as TabPagerBinding
        assertEquals("Hot", binding.tabLayout.getTitleView(0).text.toString())
        assertEquals(2, binding.tabLayout.tabCount)

        giftCell(panel, 0, 0).performClick()
        assertEquals("Rose", panel.selectedGift!!.name)
        binding.leftButton.performClick()

        waitFor(15) { server.gifts.delivered.size == 1 }
        assertEquals(90.0, server.gifts.cash[10001L]!!, 0.0)
        assertEquals(5.0, server.gifts.earnings[10002L]!!, 0.0)
        // The panel's balance shows the paid-down amount.
        waitFor(10) { binding.footerText.text.toString() == "Balance: 90" }

        // A gift beyond the balance is refused with the server's message; nothing is paid.
        AppUtils.lastClickTime = 0L
        giftCell(panel, 0, 1).performClick()
        assertEquals("Yacht", panel.selectedGift!!.name)
        binding.leftButton.performClick()
        waitFor(10) { ShadowToast.getTextOfLatestToast() == "not enough diamonds: recharge to send this gift" }
        assertEquals(90.0, server.gifts.cash[10001L]!!, 0.0)
        assertEquals(1, server.gifts.delivered.size)
    }

    /** A backpack item is given from the panel's last tab and leaves the backpack. */
    @Test
    fun aBackpackItemIsGivenFromThePanel() {
        server.gifts.addToBag(10001, 2, 2)
        val home = home()
        val panel = giftPanel(home)
        waitFor(15) { panel.giftsByTab[panel.tabs[1]]!!.isNotEmpty() }

        giftCell(panel, 1, 0).performClick()
        (panel.binding as TabPagerBinding).leftButton.performClick()

        waitFor(15) { server.gifts.delivered.size == 1 }
        assertEquals(1, server.gifts.bag(10001).single().goodsNum)
        assertEquals(100.0, server.gifts.cash[10001L]!!, 0.0)
        assertEquals(250.0, server.gifts.earnings[10002L]!!, 0.0)
    }

    /** WeChat answers a payment: its reply reaches the app's pay entry as WeChat sends it. */
    private fun weChatPayReply(errCode: Int): WXPayEntryActivity {
        val app = RuntimeEnvironment.getApplication()
        val reply = Bundle().also {
            PayResp().apply { this.errCode = errCode; prepayId = "wx1" }.toBundle(it)
            // WeChat marks its replies with the SDK's token.
            it.putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = reply
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            token = "com.tencent.mm.openapi.token"
        })
        val intent = shadowOf(app).nextStartedActivity
        return Screens.open(WXPayEntryActivity::class.java, intent).setup().get()
    }

    /**
     * The Me tab opens the recharge page; the page's WeChat Pay with no WeChat installed opens
     * WeChat's download page and the cashier answers unpaid; WeChat's replies reach the pay entry,
     * and a reply alone pays nothing.
     */
    @Test
    fun rechargePageAndPayRepliesLeaveTheUserUnpaid() {
        val home = home()
        homeFragment(home).requireView().findViewById<View>(R.id.cl_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val me = homeFragment(home).childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        me.requireView().findViewById<View>(R.id.id_f1)!!.performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The page's host is the app's placeholder, served by the stand-in; the user's token goes along.
        val url = page.getStringExtra("url")!!.toHttpUrl()
        assertEquals("/recharge", url.encodedPath)
        assertTrue(url.queryParameter("token")!!.isNotEmpty())

        // The page asks for WeChat Pay: WeChat is not installed, so its download page opens.
        IntentRouter.resolveIntent(home, """{"android":{"class":"func","functype":2,"params":{"partnerid":"p1",""" +
            """"prepayid":"wx1","noncestr":"n1","timestamp":"1","sign":"s1"}}}""")
        assertEquals("https://weixin.qq.com/", shadowOf(home).nextStartedActivity.data.toString())
        // The cashier answers unpaid.
        IntentRouter.resolveIntent(home, """{"class":"func","functype":3,"params":"{\"orderNo\":\"o1\"}"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("unpaid", ShadowToast.getTextOfLatestToast())

        val replies = ArrayList<WxResultEvent>()
        val watch = RxBus.observe(WxResultEvent::class.java).subscribe { replies.add(it) }
        val cancelled = weChatPayReply(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertTrue(cancelled.isFinishing)
        assertEquals(false, replies.single().isSuccess)
        assertEquals(home.getString(R.string.wx_err_user_cancel), replies.single().msg)
        assertTrue(weChatPayReply(BaseResp.ErrCode.ERR_OK).isFinishing)
        assertEquals(true, replies[1].isSuccess)
        watch.dispose()
        // The reply is only WeChat's word: the server has recorded no payment, so nothing changed.
        assertEquals(0, UserSession.vipLevel)
        assertEquals(100.0, server.gifts.cash[10001L]!!, 0.0)
        assertEquals(100.0, UserSession.liveCash.value!!, 0.0)
    }

    /**
     * Gifts' animations play one after another: the SVGA one is downloaded and played, then the
     * mp4 one is downloaded into the cache and handed to the VAP player; a broken one is skipped.
     */
    @Test
    fun giftAnimationsAreDownloadedAndPlayedInTurn() {
        server.gifts.gifts.add(GiftService.Gift(3, 1, "Castle", 50.0, "${server.httpUrl}/castle.mp4"))
        server.gifts.gifts.add(GiftService.Gift(4, 1, "Broken", 5.0, "${server.httpUrl}/missing.svga"))
        server.serveAnimation("/rose.svga", "SVGA rose".toByteArray())
        server.serveAnimation("/castle.mp4", "mp4 castle".toByteArray())
        val home = home()
        waitFor(15) { GiftStore.findGift(4) != null }

        // The animation layer goes over the screen, as the chat and call screens add it.
        val host = homeFragment(home)
        val animations = GiftAnimationFragment()
        val root = host.requireView().apply { if (id == View.NO_ID) id = View.generateViewId() }
        host.childFragmentManager.beginTransaction()
            .add(root.id, animations, GiftAnimationFragment::class.java.name).commitNow()
        val players = DataBindingUtil.getBinding<AnimPlayerBaseBinding>(animations.requireView())!!
        animations.enqueueGift(GiftStore.findGift(4)!!)
        animations.enqueueGift(GiftStore.findGift(1)!!)
        animations.enqueueGift(GiftStore.findGift(3)!!)

        waitFor(15) { players.svgaView.visibility == View.VISIBLE }
        assertTrue(players.svgaView.isAnimating)
        // The SVGA plays its loop (the clock moves on), then the mp4 is fetched.
        waitFor(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); server.gifts.downloads.contains("/castle.mp4") }
        assertEquals(listOf("/rose.svga", "/castle.mp4"), server.gifts.downloads.toList())
        // The file is written just after the stand-in has served it.
        waitFor(10) { File(home.externalCacheDir, "vap").listFiles()?.size == 1 }
        val cached = File(home.externalCacheDir, "vap").listFiles()!!.single()
        waitFor(10) { cached.length() > 0 }
        assertEquals("mp4 castle", cached.readText())

        // A later gift plays too.
        animations.enqueueGift(GiftStore.findGift(1)!!)
        waitFor(10) { server.gifts.downloads.size == 3 }
    }
}

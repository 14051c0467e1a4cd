package app.chat3

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.audio.RecorderState
import app.chat.BlacklistManager
import app.chat.ChatService
import app.chat.RemarkCache
import app.chat2.DatabaseHelper
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitWithClock
import app.model.UserSession
import app.socket.SocketClient
import app.util.AppUtils
import app.widget.VoicePlayView
import com.bs.chat.R
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import okhttp3.WebSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import stubserver.messages
import stubserver.saveFile
import java.util.concurrent.CopyOnWriteArrayList

/** More message jobs (voice notes, customer service, share) against the stand-in server, from the start. */
@RunWith(RobolectricTestRunner::class)
class MessageMoreJobsTest {
    private val server = StubServer()
    private val peers = ArrayList<WebSocket>()

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(10003, "pw3", "Ann")
        server.addAccount(10004, "pw4", "Bob")
        Screens.serve(server)
        UserSession.id = 10003
        io { DatabaseHelper.getDatabase().clearAllTables() }
        SocketClient.ports.clear()
        SocketClient.ports.add(server.port.toString())
        AppUtils.lastClickTime = 0L
        BlacklistManager.replaceAll(emptyList())
        RemarkCache.remarks.clear()
        RecorderState.recorder = null
    }

    @After
    fun stop() {
        peers.forEach { it.cancel() }
        Screens.end(server)
    }

    private fun waitFor(seconds: Int, what: () -> String = { "" }, done: () -> Boolean) = waitWithClock(seconds, 20, what, done)

    /** Ann with Bob's first message open in her chat. */
    private fun chatWithBob(): Pair<ConversationFragment, Peer> {
        startLoggedInAs(server, 10003, "pw3")
        val rows = openMessageTab()
        val bob = Peer(server, peers, 10004, "pw4")
        waitFor(10) { server.messages.online.containsKey(10004L) }
        bob.sendText(10003, "Hello Ann")
        return openChat(rows, "Hello Ann") to bob
    }

    private var chatScreen: org.robolectric.android.controller.ActivityController<app.launch.AgreementActivity>? = null

    /** Opens the chat whose row shows [text] once the row is listed. */
    private fun openChat(rows: androidx.recyclerview.widget.RecyclerView, text: String, count: Int = 1): ConversationFragment {
        rowWith(rows, text).performClick()
        val intent = shadowOf(rows.context as android.app.Activity).nextStartedActivity
        chatScreen = Screens.open(app.launch.AgreementActivity::class.java, intent).setup()
        val chat = chatScreen!!.get().supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        waitFor(10) { messages(chat).size == count }
        return chat
    }

    /**
     * The help-desk account that the server hands at login signs the customer-service chat in; an agent's
     * answer is stored and listed under the service account, and the user's reply goes to the help desk.
     */
    @Test
    fun theCustomerServiceChatRunsThroughTheHelpDesk() {
        // As in a new process, the help-desk client is set up and signed in afresh.
        ChatService.initialized = false
        ChatClient.getInstance().logout(true, null)
        startLoggedInAs(server, 10003, "pw3")
        waitFor(10) { ChatClient.getInstance().isLoggedInBefore }
        val rows = openMessageTab()

        EMClient.getInstance().chatManager().receiveMessages(listOf(EMMessage(EMTextMessageBody("How can we help?"))))
        val chat = openChat(rows, "How can we help?")
        assertEquals(AppUtils.SERVICE_ID, chat.otherId)
        chat.requireView().findViewById<android.widget.EditText>(R.id.id_16c)!!.setText("Where is my order?")
        chat.requireView().findViewById<View>(R.id.send_button)!!.performClick()

        val sent = ChatClient.getInstance().chatManager().sentMessages.single().toString()
        assertTrue(sent, "to=KEFU_IM_SERVICE_ID from=10003 status=SUCCESS text=Where is my order?" in sent)
        waitFor(10) { messagesWith(AppUtils.SERVICE_ID).map { it.text } == listOf("Where is my order?", "How can we help?") }
        assertTrue(server.messages.relayed.isEmpty())

        // A second text: the row keeps the help desk's name, and the chat opened again lists both texts.
        chat.requireView().findViewById<android.widget.EditText>(R.id.id_16c)!!.setText("And my refund?")
        AppUtils.lastClickTime = 0L
        chat.requireView().findViewById<View>(R.id.send_button)!!.performClick()
        val name = chat.getString(R.string.official_servicer)
        waitFor(10) { (0 until rows.childCount).any { allTexts(rows.getChildAt(it)).containsAll(listOf(name, "And my refund?")) } }
        val again = openChat(rows, "And my refund?", 3)
        assertTrue(allTexts(again.requireView()).containsAll(listOf("Where is my order?", "And my refund?", "How can we help?")))

        // Another answer while the chat is closed shows on the row's unread badge; reading the chat clears it.
        chatScreen!!.pause().stop().destroy()
        EMClient.getInstance().chatManager().receiveMessages(listOf(EMMessage(EMTextMessageBody("Refunded."))))
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Refunded." in allTexts(it) } }
        val badge = { row()!!.findViewById<android.widget.TextView>(R.id.id_56f)!! }
        waitFor(10) { row()?.let { badge().isShown && badge().text.toString() == "1" } == true }
        openChat(rows, "Refunded.", 4)
        chatScreen!!.pause().stop().destroy()
        waitFor(10, { "badge ${badge().isShown} ${badge().text} db ${conversations().map { it.otherId to it.unreadCount }}" }) { !badge().isShown }
    }

    /** The chat's messages, newest first, without the other user's card. */
    private fun messages(chat: ConversationFragment) = chat.conversationList.filter { it.userDetail == null }

    /** Touches the hold-to-talk view as a finger would: [action] at height [y]. */
    private fun touch(view: View, action: Int, y: Float = 10f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses to talk; the microphone's stand-in: Robolectric's recorder writes nothing, so the take is put in its file. */
    private fun pressAndSpeak(chat: ConversationFragment, talk: View): java.io.File {
        touch(talk, MotionEvent.ACTION_DOWN)
        waitFor(5) { RecorderState.recorder != null && chat.voiceRecordDialog.value.outputFile != null }
        return chat.voiceRecordDialog.value.outputFile!!.apply { writeBytes(ByteArray(2048) { it.toByte() }) }
    }

    /** Ann holds to talk and lets go: the take is uploaded and sent; Bob's voice note plays when tapped and counts as heard. */
    @Test
    fun aVoiceNoteIsRecordedAndSentAndAReceivedOnePlays() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (chat, bob) = chatWithBob()
        chat.requireView().findViewById<View>(2131296887)!!.performClick()
        assertEquals(View.VISIBLE, chat.getBinding().rootLayout.visibility)
        val talk = chat.getBinding().statusBadge

        pressAndSpeak(chat, talk)
        Thread.sleep(1200)
        touch(talk, MotionEvent.ACTION_UP)
        assertTrue(RecorderState.recorder == null)
        waitFor(10, { bob.texts.toString() }) { bob.texts.any { "\"type\":3" in it && "/files/" in it && "\"sec\":1" in it } }
        waitFor(10) { messagesWith(10004).map { it.type to it.msgId.let { id -> id > 0 } } == listOf(3 to true, 0 to true) }
        val url = messagesWith(10004).first().attach.url!!
        assertTrue(url, url.startsWith(server.httpUrl))
        waitFor(10) { messages(chat).map { it.type } == listOf(3, 0) }

        // Bob answers with a voice note of two seconds; Ann taps it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        bob.sendJson(10003, """{"type":3,"text":"","localId":77,"user":{"useridx":10004,"nickname":"Bob"},"attach":{"url":"$url","sec":2}}""")
        waitFor(10) { messages(chat).size == 3 }
        val list = chat.getBinding().recyclerView
        waitFor(5) { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val voice = row.findViewById<VoicePlayView>(R.id.voice_status)!!
        assertEquals("2''", voice.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_unread)!!.visibility)
        voice.performClick()
        waitFor(5) { chat.voicePlayer.player?.isPlaying == true }
        assertEquals(DataSource.toDataSource(url), shadowOf(chat.voicePlayer.player).dataSource)
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_unread)!!.visibility)
        waitFor(5) { messagesWith(10004).first().voiceStatus() == 1 }
        // Played to its end, the bubble stops.
        waitFor(10) { chat.voicePlayer.player?.isPlaying == false && !voice.isPlaying }
    }

    /** A take released within half a second, or cancelled by sliding up, is thrown away and nothing is sent. */
    @Test
    fun aTooShortOrCancelledVoiceNoteIsNotSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (chat, bob) = chatWithBob()
        chat.requireView().findViewById<View>(2131296887)!!.performClick()
        val talk = chat.getBinding().statusBadge

        val short = pressAndSpeak(chat, talk)
        touch(talk, MotionEvent.ACTION_UP)
        assertFalse(short.exists())
        waitFor(5) { chat.childFragmentManager.fragments.none { it is app.chat.ui.VoiceRecordDialogFragment } }

        val cancelled = pressAndSpeak(chat, talk)
        Thread.sleep(600)
        touch(talk, MotionEvent.ACTION_MOVE, -300f)
        touch(talk, MotionEvent.ACTION_UP, -300f)
        assertFalse(cancelled.exists())
        assertTrue(RecorderState.recorder == null)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), messagesWith(10004).map { it.type })
        assertTrue(bob.texts.toString(), bob.texts.none { "\"type\":3" in it })
    }

    /** Ann's recharge page, opened from her "me" tab, with its page and the JavaScript bridge the page calls. */
    private fun rechargePage(): Triple<app.launch.WebViewActivity, WebPageFragment, WebPageFragment.JsBridge> {
        server.configs["rechargePage"] = "${server.httpUrl}/h5/recharge"
        startLoggedInAs(server, 10003, "pw3")
        waitFor(10) { app.chat.AppConfig.configs["rechargePage"] == server.configs["rechargePage"] }
        val home = Screens.open(HomeActivity::class.java).setup().get()
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        homeFragment.requireView().findViewById<View>(R.id.cl_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        homeFragment.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
            .requireView().findViewById<View>(R.id.id_f1)!!.performClick()
        val page = Screens.open(app.launch.WebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = page.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().single()
        return Triple(page, web, shadowOf((web.getBinding() as app.binding.ReloadBinding).webView).getJavascriptInterface("android") as WebPageFragment.JsBridge)
    }

    /** The page's poster of [image]: saved once storage is allowed, the folder shown. */
    private fun savePoster(page: app.launch.WebViewActivity, web: WebPageFragment, bridge: WebPageFragment.JsBridge, image: String) {
        bridge.sharePoster("""{"url":"${server.httpUrl}/h5/invite?u=10003","data":{"imgArry":["$image"]}}""")
        shadowOf(Looper.getMainLooper()).idle()
        val poster = web.childFragmentManager.fragments.filterIsInstance<app.chat.ui.ShareImageFragment>().single()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        poster.requireView().findViewById<View>(R.id.tv_save_image)!!.performClick()
        val pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
        waitFor(10) { ShadowToast.getTextOfLatestToast() == page.getString(R.string.chat_str_33, pictures.absolutePath) }
    }

    /**
     * A web page's share call opens the share sheet: the link is copied; WeChat (not installed here)
     * is refused once the shared icon is loaded; WeChat's reply to a share reaches the app as a share result.
     */
    @Test
    fun aWebPagesShareCopiesTheLinkAndWeChatsReplyIsTheShareResult() {
        val (page, web, bridge) = rechargePage()
        val iconUrl = "${server.httpUrl}/h5/share-icon.png"
        bridge.share("""{"title":"Join me","content":"Chat with me","url":"${server.httpUrl}/h5/invite?u=10003","icon":"$iconUrl"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = web.childFragmentManager.fragments.filterIsInstance<app.chat.ui.ShareDialogFragment>().single()

        sheet.requireView().findViewById<View>(R.id.tv_copy_link)!!.performClick()
        val clipboard = page.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("${server.httpUrl}/h5/invite?u=10003", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(page.getString(R.string.share_link_copied), ShadowToast.getTextOfLatestToast())

        AppUtils.lastClickTime = 0L
        sheet.requireView().findViewById<View>(R.id.tv_wx_friend)!!.performClick()
        waitFor(10) { ShadowToast.getTextOfLatestToast() == page.getString(R.string.un_install_wx) }
        assertEquals("Chat with me", sheet.title)

        savePoster(page, web, bridge, iconUrl)

        // WeChat's reply to a share, as WeChat sends it to the entry activity.
        val results = CopyOnWriteArrayList<app.model.ShareResult>()
        val subscription = app.chat.RxBus.observe(app.model.ShareResult::class.java).subscribe { results.add(it) }
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT
        val reply = android.content.Intent().setClassName(page.packageName, "${page.packageName}.wxapi.WXEntryActivity")
            .putExtras(android.os.Bundle().also { com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp().apply { errCode = 0 }.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"))
        assertTrue(Screens.open(com.bs.chat.wxapi.WXEntryActivity::class.java, reply).setup().get().isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()
        assertEquals(listOf("wx" to "success"), results.map { it.type to it.result })
    }

    /** A GIF poster (a user's animated picture) is saved as its first frame, the folder shown and the page left up. */
    @Test
    fun aWebPagesGifPosterIsSaved() {
        val (page, web, bridge) = rechargePage()
        val gif = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(30, 30, 1), "gif", it) }
        savePoster(page, web, bridge, server.saveFile("poster.gif", gif.toByteArray()))
        assertFalse(page.isFinishing)
    }

    /**
     * Bob's red-packet accost (type 11, as the app builds it) is listed under the red-packet title and shown
     * as its row in Ann's chat; her tap on the red packet answers it: a type-11 reply with accostType 2 reaches Bob.
     */
    @Test
    fun aRedPacketAccostIsListedShownAndAnswered() {
        startLoggedInAs(server, 10003, "pw3")
        val rows = openMessageTab()
        val bob = Peer(server, peers, 10004, "pw4")
        waitFor(10) { server.messages.online.containsKey(10004L) }
        val accost = app.model.Conversation(localId = 79, type = 11, user = app.model.Conversation.Sender(10004, "Bob"),
            attach = app.model.ChatAttachment(accostType = 1, expire = 60))
        bob.sendJson(10003, app.json.JsonUtil.toJson(accost))
        val context = rows.context
        val chat = openChat(rows, context.getString(R.string.title_sended_message_2, context.getString(R.string.title_red_packet)))
        assertEquals(listOf(11), messages(chat).map { it.type })

        val list = chat.getBinding().recyclerView
        waitFor(5) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.view_by_id)!!.performClick()
        waitFor(10, { bob.texts.toString() }) { bob.texts.any { "\"type\":11" in it && "\"accostType\":2" in it } }
        assertEquals(listOf(10003L), server.messages.relayed.filter { it.toId == 10004L }.map { it.fromId })
    }

    /** The chat's back key first stops a gift animation that is still playing (BackOrFinishAction), then closes the chat. */
    @Test
    fun backFirstStopsAPlayingGiftThenClosesTheChat() {
        val (chat, _) = chatWithBob()
        val activity = chat.requireActivity()
        chat.showGiftDialog(app.model.GiftMessage().apply { webpIcon = "${server.httpUrl}/gift.webp" })
        val gifts = chat.childFragmentManager.findFragmentByTag(GiftAnimationFragment::class.java.name) as GiftAnimationFragment
        assertFalse(gifts.idle)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(gifts.idle)
        assertFalse(activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

package app.chat3

import app.launch.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatInputBaseBinding
import app.chat.ui.AddDynamicFragment
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.SplashActivity
import app.media.MediaItem
import app.model.LoginSession
import app.model.UserSession
import app.util.AppUtils
import com.bs.chat.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.login
import stubserver.messages
import stubserver.momentState

/** Moment jobs against the stand-in server, from the start. */
@RunWith(RobolectricTestRunner::class)
class MomentJobsTest {
    private val server = StubServer()

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(10001, "secret", "Ann", gender = 1)
        server.addAccount(10002, "secret2", "Bea", gender = 0)
        Screens.serve(server)
        AppUtils.lastClickTime = 0L // each test's clock starts again; an earlier test's click is not "just now"
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    private fun signIn(id: Long, password: String): HomeActivity {
        LoginSession.save(id, password, 0)
        Screens.start(server, id)
        waitFor(15) { UserSession.id == id && UserSession.webToken != null }
        return Screens.open(HomeActivity::class.java).setup().get()
    }


    private fun all(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it) }

    /** A layout pass over a window, as a frame would do. */
    private fun layout(decor: View) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /** From the Square tab, opens the post screen. */
    private fun openPost(home: HomeActivity): AddDynamicFragment {
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(homeFragment.requireView().findViewById(R.id.cl_square))
        val square = all(homeFragment).filterIsInstance<TabPagerFragment>().single()
        tap(square.requireView().findViewById(R.id.b))
        return all(square).filterIsInstance<AddDynamicFragment>().single()
    }

    /** From the Square tab, the feed's first page once it holds [count] rows, laid out. */
    private fun openFeed(home: HomeActivity, count: Int): Pair<ChatFragment, RecyclerView> {
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(homeFragment.requireView().findViewById(R.id.cl_square))
        val square = all(homeFragment).filterIsInstance<TabPagerFragment>().single()
        waitFor(10) { all(square).filterIsInstance<ChatFragment>().isNotEmpty() }
        val feed = all(square).filterIsInstance<ChatFragment>().first { it.viewModel.feedType == ChatFragment.DEFAULT_TYPE }
        val list = feed.getBinding().detailView as RecyclerView
        waitFor(10) { (list.adapter?.itemCount ?: 0) == count }
        waitFor(5) { layout(home.window.decorView); list.findViewHolderForAdapterPosition(count - 1) != null }
        return feed to list
    }

    private fun post(userId: Long, text: String) =
        server.momentState.moments.add(0, stubserver.StoredMoment(server.momentState.ids.incrementAndGet(), userId, text, emptyList(), System.currentTimeMillis()))

    @Test
    fun theFeedShowsOthersMomentsWhichALikeAndACommentReach() {
        server.login.birthdays[10001L] = "1996-05-07"
        post(10001, "First walk of spring")
        post(10001, "Rain again")
        val home = signIn(10002, "secret2")
        val (feed, list) = openFeed(home, 2)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("First walk of spring", row.findViewById<android.widget.TextView>(R.id.tv_content)!!.text.toString())
        // The row shows its author's age, from Ann's birthday.
        val age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1996
        assertEquals("$age", row.findViewById<android.widget.TextView>(R.id.tv_sex)!!.text.toString())
        assertEquals(home.getString(R.string.birthday_diff, age), row.findViewById<android.widget.TextView>(R.id.id_47f)!!.text.toString())

        // A like reaches the stand-in and the row's count goes up, its like sign at the liked level.
        val likeLevel = { list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_like)!!.compoundDrawablesRelative[0]!!.level }
        assertEquals(0, likeLevel())
        tap(row.findViewById(R.id.tv_like))
        waitFor(10) { server.momentState.moments[1].likers == listOf(10002L) }
        waitFor(5) { layout(home.window.decorView); list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_like)!!.text == "1" }
        assertEquals(1, likeLevel())
        // Now liked: a second tap is refused on the spot and sends nothing.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tv_like))
        assertEquals(home.getString(2131952348), ShadowToast.getTextOfLatestToast())

        // A comment: an empty one is refused on the sheet, a written one reaches the stand-in.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tv_reply))
        val sheet = all(feed).filterIsInstance<app.chat.ui.ReplyFragment>().single()
        val input = sheet.requireDialog().findViewById<android.widget.EditText>(R.id.id_16c)
        val send = sheet.requireDialog().findViewById<View>(R.id.sendView)
        tap(send)
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        input!!.setText("Lovely")
        tap(send)
        waitFor(10) { server.momentState.moments[1].comments.singleOrNull()?.get("Content") == "Lovely" }
        assertEquals(1, server.momentState.interactions.count { it["owner"] == 10001L && it["type"] == 2 })
        // The answered comment joins its moment in the list (EventConsumer): the row's count shows it.
        waitFor(5) { layout(home.window.decorView); list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_reply)!!.text == "1" }
        assertEquals("Lovely", feed.viewModel.getCurrentList()[1].comments.single().content)
    }

    @Test
    fun onlyTheMomentOfAGreetedUserKeepsTheAccostMarkAfterAReload() {
        server.addAccount(10003, "secret3", "Cy", gender = 1)
        post(10001, "First walk of spring")
        // Bea greeted Ann once: the feed marks Ann's moment as accosted.
        server.messages.relayed.add(stubserver.MessageStore.Relayed(1, 10002, 10001, com.google.gson.JsonObject().apply { addProperty("type", 9) }))
        val home = signIn(10002, "secret2")
        val (_, list) = openFeed(home, 1)
        val mark = { position: Int -> list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.ImageView>(R.id.view_by_id)!!.drawable }
        assertNotNull(mark(0))
        // Cy posts; the Square tab tapped again reloads the feed, Cy's moment now first, in the row Ann's had.
        post(10003, "Hello")
        tap(home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById(R.id.cl_square))
        waitFor(10) { list.adapter!!.itemCount == 2 }
        waitFor(5) { layout(home.window.decorView); list.findViewHolderForAdapterPosition(1) != null }
        assertNull(mark(0))
        assertNotNull(mark(1))
    }

    @Test
    fun postsAMomentWithTextAndAPictureAndRefusesAnEmptyOne() {
        val home = signIn(10001, "secret")
        val post = openPost(home)
        val form = post.binding as ChatInputBaseBinding
        val submit = post.requireDialog().findViewById<View>(R.id.submitButton)

        // No text: refused on the spot.
        tap(submit)
        assertEquals(post.getString(R.string.dynamicContentInvalid), ShadowToast.getTextOfLatestToast())
        // Text but no picture yet: still refused, nothing reaches the server.
        form.searchInput.setText("First walk of spring")
        tap(submit)
        assertTrue(server.momentState.moments.isEmpty())

        // The add tile opens the picker; the picker hands back one photo.
        layout(post.requireDialog().window!!.decorView)
        val tile = (form.messageList as RecyclerView).getChildAt(0)
        tap(tile)
        val asked = shadowOf(home).nextStartedActivityForResult
        assertEquals("activity.MediaHostActivity", asked.intent.component!!.className)
        val photo = File.createTempFile("walk", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val picked = Intent().putParcelableArrayListExtra("selectPhotoList", arrayListOf(MediaItem(photo.path)))
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, picked)
        shadowOf(Looper.getMainLooper()).idle()

        // The Square tab's feed, loaded (empty) before the post.
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        layout(home.window.decorView)
        waitFor(10) { all(homeFragment).filterIsInstance<ChatFragment>().any { it.viewModel.items.value != null } }
        val feed = all(homeFragment).filterIsInstance<ChatFragment>().first { it.viewModel.items.value != null }
        tap(submit)
        waitFor(10) { server.momentState.moments.size == 1 }
        // The post is announced (ConfirmConsumer's DynamicEvent): the open feed reloads and holds it.
        waitFor(10) { feed.viewModel.items.value?.size == 1 }
        val moment = server.momentState.moments.single()
        assertEquals(10001L, moment.userId)
        assertEquals("First walk of spring", moment.text)
        assertEquals(1, moment.images.size)
    }

    /** Ann's moment with Bea's comment, in [id]'s feed once its comment row is laid out. */
    private fun feedWithBeasComment(id: Long, password: String): Triple<HomeActivity, RecyclerView, RecyclerView> {
        post(10001, "First walk of spring")
        server.momentState.moments.single().comments.add(mapOf("Id" to 7, "Reply" to 0, "Useridx" to 10002L, "Content" to "Lovely", "Nickname" to "Bea"))
        val home = signIn(id, password)
        val (_, list) = openFeed(home, 1)
        val comments = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.id_358)!!
        waitFor(5) { layout(home.window.decorView); comments.childCount == 1 }
        return Triple(home, list, comments)
    }

    @Test
    fun theMomentOwnerDeletesAnotherUsersCommentFromTheFeed() {
        val (home, list, comments) = feedWithBeasComment(10001, "secret")
        val moment = server.momentState.moments.single()
        // The comment row shows who wrote what.
        assertEquals("Bea: Lovely", comments.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_content)!!.text.toString())

        // A long press on the comment opens the owner's menu; its one entry deletes it on the stand-in.
        comments.getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(home.application).latestPopupWindow
        assertTrue(menu is app.dialog.BottomDialog && menu.isShowing)
        tap((menu.contentView as android.view.ViewGroup).getChildAt(0))
        assertTrue(!menu.isShowing)
        waitFor(10) { moment.comments.isEmpty() }

        // The feed's row no longer shows it.
        waitFor(5) {
            layout(home.window.decorView)
            val row = (list.findViewHolderForAdapterPosition(0) as adapter.BindingViewHolder<*>).binding as app.binding.AbstractDetailBinding
            row.recyclerView.visibility == View.GONE && row.textView3.text == "0"
        }
    }

    @Test
    fun onlyTheMomentsOrTheCommentsOwnerGetsTheDeleteMenu() {
        server.addAccount(10003, "secret3", "Cai", gender = 0)
        val (home, _, comments) = feedWithBeasComment(10003, "secret3")
        comments.getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(home.application).latestPopupWindow)
        assertEquals(1, server.momentState.moments.single().comments.size)
    }

    @Test
    fun fromMyMomentsListTheOwnerDeletesACommentWithItsReplies() {
        post(10001, "At the lake")
        val moment = server.momentState.moments.single().apply { type = 3 } // the showcase lists video moments
        moment.comments.add(mapOf("Id" to 7, "Reply" to 0, "Useridx" to 10002L, "Content" to "Lovely", "Nickname" to "Bea"))
        moment.comments.add(mapOf("Id" to 8, "Reply" to 7, "Useridx" to 10001L, "Content" to "Thanks", "Nickname" to "Ann"))
        val home = signIn(10001, "secret")
        // The Me tab's list of one's own moments (LiveRoomActivity).
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(tabs.requireView().findViewById(R.id.cl_me))
        val me = tabs.childFragmentManager.fragments.filterIsInstance<ProfileFragment2>().single()
        tap(me.requireView().findViewById(R.id.id_56e))
        val room = Screens.open(app.launch.LiveRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val mine = room.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().single()
        val list = mine.getBinding().secondaryInclude as RecyclerView
        waitFor(10) { list.adapter?.itemCount == 1 }
        waitFor(5) { layout(list); list.findViewHolderForAdapterPosition(0) != null }
        val comments = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.id_358)!!
        waitFor(5) { layout(list); comments.childCount == 2 }

        comments.getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(home.application).latestPopupWindow
        assertTrue(menu is app.dialog.BottomDialog && menu.isShowing)
        tap((menu.contentView as android.view.ViewGroup).getChildAt(0))
        waitFor(10) { moment.comments.isEmpty() }
        waitFor(5) {
            layout(list)
            val row = (list.findViewHolderForAdapterPosition(0) as adapter.BindingViewHolder<*>).binding as app.binding.AbstractDetailBinding
            row.recyclerView.visibility == View.GONE && row.textView3.text == "0"
        }
        // The row's like sign likes the moment; its comment sign opens the reply sheet.
        val sign = { id: Int -> list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(id)!! }
        tap(sign(R.id.tv_like))
        waitFor(10) { layout(list); moment.likers == listOf(10001L) && sign(R.id.tv_like).text == "1" }
        tap(sign(R.id.tv_reply))
        waitFor(5) { mine.childFragmentManager.fragments.any { it is app.chat.ui.ReplyFragment } }
    }
}

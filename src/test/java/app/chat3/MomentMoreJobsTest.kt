/*
 * Drives the moment screens end to end under Robolectric against a StubServer. Each test seeds
 * accounts and moments in the server's momentState, signs a user in through Screens, then taps
 * through the Square feed, the moment detail screen, the picture viewer, the notice list and the
 * likers list. The helpers need a fixed order: signIn runs before feed, row waits for the adapter
 * and forces layout before a view holder exists, and follow or detail take the activity that the
 * previous tap started. Other users' actions go to the server as plain HTTP form posts, and
 * results are checked both in server state and in the shown views.
 */
package app.chat3

import app.launch.tap
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainContentBinding
import app.chat.ui.ConfirmDialogFragment
import app.chat.ui.ReplyFragment
import app.launch.GroupActivity
import app.launch.HomeActivity
import app.launch.MomentActivity
import app.launch.Screens
import app.launch.waitFor
import app.media.picker.ImageViewerFragment
import app.model.LoginSession
import app.model.UserSession
import app.ui4.PreferenceUtil
import app.util.AppUtils
import com.bs.chat.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StoredMoment
import stubserver.StubServer
import stubserver.momentState
import stubserver.saveFile
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Moment detail, one's moment notices and a moment's likers, against the stand-in server, from the start. */
@RunWith(RobolectricTestRunner::class)
class MomentMoreJobsTest {
    // Not 10001 and 10002: those are the service and secretary accounts, whose pages do not open.
    private val server = StubServer()

    /**
     * Runs before each test: it seeds two accounts, points Screens at the server, and resets
     * AppUtils.lastClickTime and the moment notice count, which are process-wide and would
     * otherwise carry state over from an earlier test.
     */
    @Before
    fun pointAppAtStandIn() {
        server.addAccount(20001, "secret", "Ann", gender = 1)
        server.addAccount(20002, "secret2", "Bea", gender = 0)
        Screens.serve(server)
        AppUtils.lastClickTime = 0L
        UserSession.clearMomentNotifyCount()
    }

    /**
     * Ends the server session after each test, including a failed one.
     */
    @After
    fun stop() {
        Screens.end(server)
    }

    /**
     * Saves the login, starts the session on the server and waits until UserSession holds both the
     * id and a web token before opening HomeActivity. The loop drains every activity home started
     * while setting up, so later nextStartedActivity calls see only intents from the test's own
     * taps.
     */
    private fun signIn(id: Long, password: String): HomeActivity {
        LoginSession.save(id, password, 0)
        Screens.start(server, id)
        waitFor(15) { UserSession.id == id && UserSession.webToken != null }
        return Screens.open(HomeActivity::class.java).setup().get().also { while (shadowOf(it).nextStartedActivity != null) continue }
    }


    /**
     * Every added fragment beneath fragment, depth first: each child is followed by its own
     * descendants, so nested sheets and dialogs are found, while fragments that are not added are
     * skipped.
     */
    private fun all(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it) }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 1920 pixels, because RecyclerView
     * binds no view holders until it has been laid out.
     */
    private fun layout(decor: View) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /** Row [index] of [list] once it holds [count] rows, laid out in [activity]'s window. */
    private fun row(activity: FragmentActivity, list: RecyclerView, count: Int, index: Int): View {
        // Waits for the exact count rather than at least count, so a half-loaded list does not
        // pass. It then lays the window out again on each poll until the position has a bound
        // holder.
        waitFor(10) { (list.adapter?.itemCount ?: 0) == count }
        waitFor(5) { layout(activity.window.decorView); list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The Square tab's feed list. */
    private fun feed(home: HomeActivity): RecyclerView {
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Tapping cl_square switches to the Square tab, whose pages are then searched for
        // ChatFragment instances.
        tap(homeFragment.requireView().findViewById(R.id.cl_square))
        val square = all(homeFragment).filterIsInstance<TabPagerFragment>().single()
        waitFor(10) { all(square).filterIsInstance<ChatFragment>().isNotEmpty() }
        // Several ChatFragments can exist, and the one whose viewModel.feedType is DEFAULT_TYPE is
        // the feed under test.
        val feed = all(square).filterIsInstance<ChatFragment>().first { it.viewModel.feedType == ChatFragment.DEFAULT_TYPE }
        return feed.getBinding().detailView as RecyclerView
    }

    /** Opens the screen [from] asked for last, checking its class. */
    private fun <T : FragmentActivity> follow(from: FragmentActivity, type: Class<T>): Pair<T, Intent> {
        // Each call consumes the next started intent. The class is asserted first, so a wrong
        // navigation fails here with both class names rather than later with a lookup error.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Screens.open(type, intent).setup().get() to intent
    }

    /** The detail screen opened from [from], once its moment is shown. */
    private fun detail(from: FragmentActivity): Pair<GroupActivity, MomentDetailFragment> {
        // Waits until the fragment's moment has loaded, so callers can read the bound views right
        // away.
        val (activity, _) = follow(from, GroupActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MomentDetailFragment>().single()
        waitFor(10) { fragment.moment != null }
        return activity to fragment
    }

    /**
     * Takes the next id from momentState.ids and inserts the moment at index 0, so the newest post
     * comes first, which the moments[0] checks and the row order rely on.
     */
    private fun post(userId: Long, text: String, picture: String = "${server.httpUrl}/files/walk.jpg") =
        StoredMoment(server.momentState.ids.incrementAndGet(), userId, text, listOf(picture), System.currentTimeMillis()).also { server.momentState.moments.add(0, it) }

    /** What another user's app sends to the moment hosts. */
    private fun send(path: String, vararg fields: Pair<String, String>) {
        // Sends the fields as a url-encoded form from a fresh OkHttpClient, outside the app's
        // session, and blocks until the reply arrives. The response is closed to release the
        // connection, and its status is not checked.
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(server.httpUrl + path).post(form).build()).execute().close()
    }

    @Test
    fun aRowOpensTheMomentWhereALikeAndACommentAreAdded() {
        // Ann posts and Bea signs in, so the row shows another user's moment.
        post(20001, "First walk of spring")
        val home = signIn(20002, "secret2")
        val list = feed(home)
        // The author's avatar opens the author's page.
        tap(row(home, list, 1, 0).findViewById(R.id.view1))
        // Consuming the avatar's intent here leaves the detail intent next in line for
        // detail(home).
        val page = shadowOf(home).nextStartedActivity
        assertEquals("app.launch.ViewModelPageActivity", page.component!!.className)
        assertEquals(20001L, page.getLongExtra("userId", 0))

        tap(row(home, list, 1, 0))
        val (activity, fragment) = detail(home)
        val binding = fragment.getBinding() as MainContentBinding
        assertEquals("First walk of spring", binding.descriptionText.text.toString())
        assertEquals("Ann", binding.titleText.text.toString())
        // The picture opens large.
        tap(activity.findViewById(R.id.iv_photo1))
        val viewer = all(fragment).filterIsInstance<ImageViewerFragment>().single()
        // The viewer is dismissed once its pager shows an image view, returning to the detail
        // screen before the like.
        waitFor(5) { viewer.pager.visibility == View.VISIBLE && viewer.getCurrentImageView() != null }
        viewer.dismiss()

        tap(activity.findViewById(R.id.like_btn))
        // The like is checked on the server first, as a single liker 20002, and then in the view:
        // the count text becomes 1 and the count icon's drawable switches to level 1.
        waitFor(10) { server.momentState.moments[0].likers == listOf(20002L) }
        waitFor(5) { binding.subtitleText.text == "1" }
        assertEquals(1, binding.subtitleText.compoundDrawablesRelative[0]!!.level)

        tap(activity.findViewById(R.id.comment_btn))
        val sheet = all(fragment).filterIsInstance<ReplyFragment>().single()
        // The reply text is written straight into the dialog's id_16c field and sent with
        // sendView. The server stores each comment as a map keyed by Content.
        sheet.requireDialog().findViewById<TextView>(R.id.id_16c)!!.text = "Lovely"
        tap(sheet.requireDialog().findViewById(R.id.sendView))
        waitFor(10) { server.momentState.moments[0].comments.singleOrNull()?.get("Content") == "Lovely" }
        // statusText carries the comment count, and the comment list gets one row.
        waitFor(5) { binding.statusText.text == "1" && (binding.rvComment.adapter?.itemCount ?: 0) == 1 }
    }

    /** A GIF picture opened large and saved: its first frame is saved and the folder shown, the screen staying up. */
    @Test
    fun aGifPictureIsSavedFromTheViewer() {
        // Encodes an all-black 8 by 8 RGB image as GIF with ImageIO, so the post's picture is a
        // real GIF file saved on the server as cat.gif.
        val gif = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", it) }
        post(20001, "Dancing cat", server.saveFile("cat.gif", gif.toByteArray()))
        val home = signIn(20002, "secret2")
        tap(row(home, feed(home), 1, 0))
        val (activity, fragment) = detail(home)
        tap(activity.findViewById(R.id.iv_photo1))
        val viewer = all(fragment).filterIsInstance<ImageViewerFragment>().single()
        waitFor(5) { viewer.pager.visibility == View.VISIBLE && viewer.getCurrentImageView() != null }
        // shareButton in the viewer saves the picture. Success shows a toast naming the public
        // Pictures folder, whose path is built here from the same Environment call so that the
        // expected text matches.
        tap(viewer.requireView().findViewById(R.id.shareButton))
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        waitFor(10) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.save_image_success, pictures) }
        // The detail screen must still be up after saving.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theOwnerDeletesHerMomentFromItsMenu() {
        // Both posts are Ann's and she signs in as their owner; Rain again is newer and so is row
        // 0.
        post(20001, "First walk of spring")
        post(20001, "Rain again")
        val home = signIn(20001, "secret")
        val list = feed(home)
        tap(row(home, list, 2, 0))
        val (activity, fragment) = detail(home)
        // The toolbar's unlock item opens a confirm dialog, and its tv_ok performs the delete.
        tap(fragment.getToolbar().findViewById(R.id.unlock))
        tap(all(fragment).filterIsInstance<ConfirmDialogFragment>().single().requireView().findViewById(R.id.tv_ok))
        // Both conditions must hold together: the server list shrinks to one and the detail screen
        // finishes.
        waitFor(10) { server.momentState.moments.size == 1 && activity.isFinishing }
        // The feed drops the deleted moment's row.
        waitFor(10) { layout(home.window.decorView); list.childCount == 1 }
        // The remaining row is the older post.
        assertEquals("First walk of spring", list.getChildAt(0).findViewById<TextView>(R.id.tv_content)!!.text.toString())
    }

    @Test
    fun aMomentDeletedMeanwhileShowsTheNotice() {
        // The moment is deleted through /DelMoments after its row is on screen, so the feed still
        // shows it but loading the detail finds nothing.
        val moment = post(20001, "Rain again")
        val home = signIn(20002, "secret2")
        val list = feed(home)
        val row = row(home, list, 1, 0)
        send("/DelMoments", "useridx" to "20001", "id" to moment.id.toString())
        assertTrue(server.momentState.moments.isEmpty())
        tap(row)
        // detail() is not used here because it waits for a loaded moment, which never comes.
        val (activity, _) = follow(home, GroupActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MomentDetailFragment>().single()
        val binding = fragment.getBinding() as MainContentBinding
        // The notice's text view is added to the header just after the header shows.
        waitFor(10) { binding.headerView.visibility == View.VISIBLE && binding.headerView.getChildAt(0) is TextView }
        // The header text is compared with the string resource under that numeric id, and the
        // fragment's moment stays null.
        assertEquals(fragment.getString(2131952010), (binding.headerView.getChildAt(0) as TextView).text.toString())
        assertEquals(null, fragment.moment)
    }

    @Test
    fun likesAndCommentsReachTheOwnerAsNoticesThatOpenTheMomentAndItsLikers() {
        val moment = post(20001, "First walk of spring")
        val home = signIn(20001, "secret")
        // A second user likes and comments: each reaches the owner as a moment message (320001).
        send("/MomentLike", "useridx" to "20002", "momentId" to moment.id.toString())
        send("/MomentComment", "useridx" to "20002", "momentId" to moment.id.toString(), "content" to "Lovely")
        // Each message raises both the live notice count and the stored count kept under
        // moment_notify_count followed by the user id, so both reach 2.
        waitFor(10) { UserSession.liveMomentNotifyCount.value == 2 }
        assertEquals(2, PreferenceUtil.getPreferences().getInt("moment_notify_count20001", 0))

        // The notices (the server's jump "DynamicMessageActivity"), newest first; reading them clears the count.
        val jump = app.ui4.IntentRouter.resolveIntent(home, """{"class":"com.js.ll.component.activity.DynamicMessageActivity"}""")
        val order = Screens.open(kp.PF::class.java, jump).setup().get()
        val feed = order.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().single()
        val list = (feed.getBinding() as app.binding.ToggleHeaderBinding).headerView
        // Row 0 holds the comment text, and row 1 the like, which shows the liker's name in
        // id_4f8.
        assertEquals("Lovely", row(order, list, 2, 0).findViewById<TextView>(R.id.tv_content)!!.text.toString())
        assertEquals("Bea", row(order, list, 2, 1).findViewById<TextView>(R.id.id_4f8)!!.text.toString())
        // Showing the notices brings the live count back to 0.
        waitFor(5) { UserSession.liveMomentNotifyCount.value == 0 }

        // A notice opens the moment with the like and the comment.
        tap(row(order, list, 2, 1))
        // The like notice opens the same moment, with one like and one comment shown.
        val (activity, fragment) = detail(order)
        val binding = fragment.getBinding() as MainContentBinding
        assertEquals("1", binding.subtitleText.text.toString())
        assertEquals(1, binding.rvComment.adapter!!.itemCount)

        // The likers' line opens the likers; one opens that user's page.
        tap(activity.findViewById(R.id.share_layout))
        // share_layout starts MomentActivity, whose single row is Bea. Only the userId extra of
        // the page it starts is checked.
        val (likers, _) = follow(activity, MomentActivity::class.java)
        val likersList = likers.findViewById<RecyclerView>(R.id.recycler_view)
        val liker = row(likers, likersList!!, 1, 0)
        assertEquals("Bea", liker.findViewById<TextView>(R.id.id_4f8)!!.text.toString())
        tap(liker)
        val page = shadowOf(likers).nextStartedActivity
        assertEquals(20002L, page.getLongExtra("userId", 0))
    }
}

/*
 * Covers playing voice phrases in the quick-phrase list and recording a profile voice, both
 * against a fresh StubServer with 10001 logged in. Playback goes through ShadowMediaPlayer, which
 * is told the clip's length in advance, and the looper clock is moved on to play the clip out. The
 * recorder is reached from home through the user's own profile page and its editor. Takes are made
 * by writing bytes into the file the shadow recorder was given; then the toolbar's complete action
 * is fired and the server's album is checked.
 */
package app.speech

import app.launch.tap
import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.audio.RecorderState
import app.binding.HomeBinding
import app.binding.sixthText
import app.binding.thirdText
import app.launch.HomeActivity
import app.launch.PrivacyActivity
import app.launch.Screens
import app.launch.ViewModelPageActivity
import app.launch.waitFor
import app.model.LoginSession
import app.model.UserSession
import app.navigation.UserIdExtraLambda
import app.navigation.openUserProfile
import app.util.AppUtils
import com.bs.chat.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import stubserver.Phrase
import stubserver.RecommendedPhrase
import stubserver.StubServer
import stubserver.profileState
import java.io.File
import java.time.Duration

/**
 * Voice phrases played from the quick phrases, and the voice recorder screen (VoiceRecordFragment)
 * that the profile editor's voice button opens (the voice intro), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PhraseMoreJobsTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        server.addAccount(10001, "secret", "Ann", gender = 1)
        server.addAccount(20002, "secret", "Bob", gender = 2)
        server.configs["TelecomNetworkFraudAlert"] = "0"
        server.recommendedPhrases.add(RecommendedPhrase(1, "Read this aloud: hello there", 1))
        Screens.serve(server)
        // Zeroes the click throttle so the first tap of the test is not dropped.
        AppUtils.lastClickTime = 0L
        // Cleared so that a recorder left by an earlier test cannot satisfy the first check that a
        // recorder exists.
        RecorderState.recorder = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun page(activity: FragmentActivity): Fragment {
        idle()
        // Idles first so pending navigation lands, then takes the last child of the primary nav
        // host, the page on top.
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.fragments.last()
    }

    private fun rows(list: RecyclerView): List<View> {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun signIn() {
        LoginSession.save(10001, "secret", 0)
        Screens.start(server, 10001L)
        waitFor { UserSession.id == 10001L && server.logins.contains(10001L) && UserSession.gender == 1 }
    }

    @Test
    fun aVoicePhraseIsPlayedAndItsRowMarkedUntilItEnds() {
        // A voice phrase the user recorded earlier, kept by the stand-in with its file.
        val voice = Phrase(501, 10001, 0, 2, server.httpUrl + "/files/phrases/501", duration = 3)
        server.phrases.add(voice)
        // Registers the URL as a 3000 ms clip with no preparation delay, so the player can start
        // and complete on the looper clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.content), ShadowMediaPlayer.MediaInfo(3000, 0))
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java)
        UserIdExtraLambda(20002).invoke(intent)
        val activity = Screens.open(PrivacyActivity::class.java, intent).setup().get()
        val list = page(activity) as SpeechPhraseFragment
        // Two rows: the add row and the voice phrase.
        waitFor { rows(list.getBinding().topList).size == 2 }

        tap(rows(list.getBinding().topList)[1].findViewById(R.id.iv_play)!!)
        // The tap sets playingPosition at once; the player itself starts on the next idle.
        assertEquals(1, list.playingPosition)
        idle()
        // The player is a private lazy of the fragment, reached through the reflective helper at
        // the end of this file.
        val player = shadowOf(list.voicePlayerForTest())
        assertEquals(DataSource.toDataSource(voice.content), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        // Three seconds on the clip has played out: the row is no longer marked as playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, player.state)
        assertEquals(RecyclerView.NO_POSITION, list.playingPosition)
        // Playing does not remove the phrase from the server.
        assertTrue(server.phrases.contains(voice))
    }

    /** From the Me side: one's own page, its edit button, then the editor's "add voice" button. */
    private fun openRecorder(): Pair<ViewModelPageActivity, VoiceRecordFragment> {
        signIn()
        val home = Screens.open(HomeActivity::class.java).setup().get()
        // openUserProfile starts an activity; it is taken from nextStartedActivity and launched by
        // hand.
        home.openUserProfile(10001)
        val page = Screens.open(ViewModelPageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val own = (page(page) as UserProfileFragment).getBinding() as HomeBinding
        tap(own.btEdit)
        val editor = page(page) as ProfileEditFragment
        // The 20-second waits give the editor time to load the profile, after which its title
        // shows the nickname.
        waitFor(20) { editor.getBinding().titleText.text.toString() == "Ann" }
        tap(editor.requireView().findViewById(R.id.bt_add_voice)!!)
        waitFor(20) { page(page) is VoiceRecordFragment }
        // The hosting activity is returned too, because later checks ask which page is on top.
        return page to page(page) as VoiceRecordFragment
    }

    private fun complete(recorder: VoiceRecordFragment) {
        // Moves the clock 600 ms before firing the complete item, then idles so its result shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        recorder.getToolbar().menu.performIdentifierAction(R.id.complete, 0)
        idle()
    }

    @Test
    fun theProfileVoiceIsRecordedReadingTheServersGuideAndUploaded() {
        val (page, recorder) = openRecorder()
        val view = recorder.getBinding()
        // The guide text is the single recommended phrase set up for gender 1.
        assertEquals("Read this aloud: hello there", view.thirdText.text.toString())

        // Each tap on sixthText toggles recording: the first starts it and sets
        // RecorderState.recorder, the second stops it and clears it.
        tap(view.sixthText)
        assertTrue(RecorderState.recorder != null)
        // The microphone's stand-in: Robolectric's recorder writes nothing, so the take is put in its file.
        File(shadowOf(RecorderState.recorder).outputPath).writeBytes(ByteArray(4096) { it.toByte() })
        // While it records, done is refused.
        complete(recorder)
        assertEquals(recorder.getString(R.string.please_stop_recording), ShadowToast.getTextOfLatestToast())
        // The screen times the take by the wall clock: three seconds of it.
        Thread.sleep(3000)
        tap(view.sixthText)
        assertNull(RecorderState.recorder)
        complete(recorder)

        waitFor(20) { page(page) is ProfileEditFragment }
        // The voice lands in the album as an entry with albumType 2.
        waitFor(20) { server.profileState.of(10001).album.any { it["albumType"] == 2 } }
        val voice = server.profileState.of(10001).album.single { it["albumType"] == 2 }
        // The duration is at least 3, not exactly 3, because the sleep sets a floor on the
        // wall-clock time and not its length.
        assertTrue(voice["duration"].toString(), (voice["duration"] as Int) >= 3)
    }

    @Test
    fun aTakeUnderTwoSecondsOrNoTakeIsRefused() {
        val (page, recorder) = openRecorder()
        // Completing with no take at all shows empty_record_tips.
        complete(recorder)
        assertEquals(recorder.getString(R.string.empty_record_tips), ShadowToast.getTextOfLatestToast())

        val view = recorder.getBinding()
        tap(view.sixthText)
        // 1024 zero bytes, stopped at once: the take has data but lasts under two seconds.
        File(shadowOf(RecorderState.recorder).outputPath).writeBytes(ByteArray(1024))
        tap(view.sixthText)
        complete(recorder)
        assertEquals(recorder.getString(R.string.min_record_duration, 2), ShadowToast.getTextOfLatestToast())
        assertTrue(page(page) is VoiceRecordFragment)
        // Neither refusal uploads anything, so the album has no albumType 2 entry.
        assertTrue(server.profileState.of(10001).album.none { it["albumType"] == 2 })
    }
}

/** The fragment's voice player (a private lazy of the screen). */
private fun SpeechPhraseFragment.voicePlayerForTest(): MediaPlayer {
    // A by lazy property is kept in a field named after the property with a $delegate suffix;
    // reading the Lazy's value builds the player if it was not built yet.
    val field = SpeechPhraseFragment::class.java.getDeclaredField("voicePlayer\$delegate").apply { isAccessible = true }
    // player!! fails if the voice player holds no MediaPlayer yet.
    return ((field.get(this) as Lazy<*>).value as mm.VoicePlayer).player!!
}

/*
 * Exercises the quick phrases of a chat with account 20002: adding, listing, deleting and sending
 * text phrases, recording a voice phrase, recommended-phrase batches, and a server jump to the
 * picture phrases. Each test logs 10001 into a fresh StubServer and opens PrivacyActivity with
 * 20002's id, as the chat's phrases icon does. Results are read both from the server's phrase
 * lists and from RecyclerView rows that the tests lay out by hand. Chat sends are caught by a
 * packet handler registered in setup, which decodes each 320001 frame into the sent list; tests
 * assert on that list once waitFor sees it non-empty.
 */
package app.speech

import app.launch.tap
import app.launch.page
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.launch.Screens
import app.launch.waitFor
import org.robolectric.RuntimeEnvironment
import app.binding.ListBaseBinding
import app.chat.AppConfig
import app.launch.PrivacyActivity
import app.launch.SplashActivity
import app.model.LoginSession
import app.model.UserSession
import app.navigation.UserIdExtraLambda
import app.util.AppUtils
import com.bs.chat.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.RecommendedPhrase
import stubserver.StubServer
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Quick phrases, opened from a chat with user 20002, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PhraseJobsTest {
    private val server = StubServer()
    /** The chat messages (packet 320001) the server got: who to, and the message's JSON. */
    private val sent = CopyOnWriteArrayList<Pair<Long, JSONObject>>()
    @Before
    fun logIn() {
        // 10001 has gender 1 and 20002 has gender 2, so the gender-1 recommended phrases are the
        // ones the logged-in user should see.
        server.addAccount(10001, "secret", "Ann", gender = 1)
        server.addAccount(20002, "secret", "Bob", gender = 2)
        server.configs["TelecomNetworkFraudAlert"] = "0"
        // Six gender-1 phrases with ids 1 to 6, enough for two batches of three; the gender-2
        // phrase with id 9 must never show.
        listOf("Hi, nice to meet you", "What do you like to do?", "Good evening!", "Where are you from?", "Coffee or tea?",
            "Any plans for the weekend?")
            .forEachIndexed { i, text -> server.recommendedPhrases.add(RecommendedPhrase(i + 1, text, 1)) }
        server.recommendedPhrases.add(RecommendedPhrase(9, "Only for the other gender", 2))
        // Reads the frame at fixed offsets: it jumps to byte 28, reads the recipient as a long,
        // skips 320 more bytes, then reads an int and takes one byte fewer than that value as the
        // JSON text.
        server.packets[320001] = { _, _, frame ->
            frame.position(16 + 4 + 8)
            val to = frame.long
            frame.position(frame.position() + 64 + 256)
            val bytes = ByteArray(frame.int - 1).also { frame.get(it) }
            sent.add(to to JSONObject(String(bytes)))
        }
        Screens.serve(server)
        // Zeroes the click throttle by reflection on its field, so the first tap of a test is not
        // dropped.
        AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    /** Starts the app logged in, then opens the quick phrases as the chat's phrases icon does. */
    private fun openPhrases(): FragmentActivity {
        LoginSession.save(10001, "secret", 0)
        Screens.start(server, 10001L)
        // Also waits for the server to record the login and for the session gender to be 1,
        // because the recommended list follows that gender.
        waitFor { UserSession.id == 10001L && AppConfig.values.isNotEmpty() && server.logins.contains(10001L) && UserSession.gender == 1 }
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java)
        // Puts 20002 on the intent as the chat partner; tapped phrases are sent to that user.
        UserIdExtraLambda(20002).invoke(intent)
        return Screens.open(PrivacyActivity::class.java, intent).setup().get()
    }

    /** The row views of [list], laid out as on a phone screen. */
    private fun rows(list: RecyclerView): List<View> {
        // Robolectric does no real layout, so the list is idled, measured and laid out at
        // 1080×1800 by hand; only then does the RecyclerView create the child views for the rows
        // that fit.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.recommendText() = findViewById<TextView>(R.id.recommend_text)!!.text.toString()

    private fun SpeechPhraseFragment.phrases() = rows(getBinding().topList)

    /**
     * Row 0 of the top list is the add row that opens the menu, so drop(1) leaves only phrases; a
     * row without phrase_text is a voice phrase and is reported as "voice".
     */
    private fun SpeechPhraseFragment.phraseTexts() =
        phrases().drop(1).map { it.findViewById<TextView>(R.id.phrase_text)?.text?.toString() ?: "voice" }

    /** From the phrase list: the first row's menu, item [item] (0 add a text phrase, 1 record a voice phrase). */
    private fun SpeechPhraseFragment.chooseFromMenu(item: Int) {
        tap(phrases()[0])
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // The item click is fired with a view from the dialog's own adapter, then the looper is
        // idled so the navigation it starts completes.
        menu.listView.performItemClick(menu.listView.adapter.getView(item, null, menu.listView), item, item.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun addTextPhrase(activity: FragmentActivity, text: String) {
        (page(activity) as SpeechPhraseFragment).chooseFromMenu(0)
        val add = page(activity) as AddPhraseFragment
        add.getBinding().editText.setText(text)
        // The complete item is fired through the toolbar menu only after the clock has moved 600
        // ms past the typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        add.getToolbar().menu.performIdentifierAction(R.id.complete, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun textPhrasesAreAddedListedDeletedAndSentToTheChat() {
        val activity = openPhrases()
        val list = page(activity) as SpeechPhraseFragment
        // At the start the list holds only the add row: one item in the view model and one
        // laid-out row.
        waitFor { list.viewModel.items.value?.size == 1 && list.phrases().size == 1 }

        addTextPhrase(activity, "See you at eight")
        waitFor { page(activity) is SpeechPhraseFragment }
        addTextPhrase(activity, "Call me later")
        // The screen shows the newest phrase first, while the server list holds them oldest first,
        // hence reversed().
        waitFor { (page(activity) as? SpeechPhraseFragment)?.phraseTexts() == listOf("Call me later", "See you at eight") }
        assertEquals(listOf("Call me later", "See you at eight"), server.phrases.map { it.content }.reversed())
        val shown = page(activity) as SpeechPhraseFragment
        // The header shows the phrase count through voice_replay_count: 2 here, and 1 after the
        // voice phrase is added in the other test.
        assertEquals(shown.getString(R.string.voice_replay_count, 2), shown.getBinding().emptyText.text.toString())

        // Delete the older one: the server forgets it and the row goes.
        tap(shown.phrases()[2].findViewById<View>(R.id.delete)!!)
        waitFor { shown.phraseTexts() == listOf("Call me later") }
        assertEquals(listOf("Call me later"), server.phrases.map { it.content })

        // Tapping a phrase sends it to the chat and closes the phrases.
        tap(shown.phrases()[1])
        waitFor { sent.isNotEmpty() }
        assertEquals(20002L, sent[0].first)
        assertEquals("Call me later", sent[0].second.getString("text"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aVoicePhraseIsRecordedUploadedListedAndDeleted() {
        // Only this test records, so only it needs the microphone permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openPhrases()
        val list = page(activity) as SpeechPhraseFragment
        waitFor { list.viewModel.items.value?.size == 1 && list.phrases().size == 1 }
        list.chooseFromMenu(1)
        val recorder = page(activity) as AudioRecordDialogFragment2
        val dialog = recorder.requireDialog()
        tap(dialog.findViewById(R.id.record_button)!!)
        // The microphone's stand-in: Robolectric's recorder writes nothing, so the take is put in its file.
        val take = File(activity.externalCacheDir ?: activity.cacheDir, "audio").listFiles()!!.single()
        // 2048 bytes of a counting pattern; the file stored on the server must come back at that
        // exact size.
        take.writeBytes(ByteArray(2048) { it.toByte() })

        // Too short a take is refused; a three-second one is sent.
        tap(dialog.findViewById(R.id.record_button)!!)
        tap(dialog.findViewById(R.id.record_send)!!)
        assertEquals(activity.getString(R.string.min_record_duration, 2), ShadowToast.getTextOfLatestToast())
        tap(dialog.findViewById(R.id.record_button)!!)
        // The new take writes its own file, and single() requires that folder to hold exactly one
        // file again.
        File(activity.externalCacheDir ?: activity.cacheDir, "audio").listFiles()!!.single().writeBytes(ByteArray(2048) { it.toByte() })
        // Three seconds of looper clock between start and stop give the stored duration of 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(dialog.findViewById(R.id.record_button)!!)
        tap(dialog.findViewById(R.id.record_send)!!)

        waitFor { server.phrases.size == 1 && list.phrases().size == 2 }
        val voice = server.phrases.single()
        // Expected: type 0, fileType 2, duration 3 and the 2048 bytes written; the row shows the
        // duration as 3''.
        assertEquals(listOf(0, 2, 3, 2048), listOf(voice.type, voice.fileType, voice.duration, voice.file!!.size))
        assertEquals("3''", list.phrases()[1].findViewById<TextView>(R.id.voice_status)!!.text.toString())
        assertEquals(list.getString(R.string.voice_replay_count, 1), list.getBinding().emptyText.text.toString())

        tap(list.phrases()[1].findViewById<View>(R.id.delete)!!)
        waitFor { server.phrases.isEmpty() && list.phrases().size == 1 }
    }

    @Test
    fun anEmptyPhraseIsRefusedAndTheScreenStays() {
        val activity = openPhrases()
        waitFor { (page(activity) as SpeechPhraseFragment).viewModel.items.value?.size == 1 }
        // Only spaces counts as empty: the add screen stays, shows txt_empty_message, and nothing
        // reaches the server.
        addTextPhrase(activity, "   ")
        assertTrue(page(activity) is AddPhraseFragment)
        assertEquals(activity.getString(R.string.txt_empty_message), ShadowToast.getTextOfLatestToast())
        assertTrue(server.phrases.isEmpty())
    }

    @Test
    fun recommendedPhrasesForTheUsersGenderComeInBatchesAndOneIsSent() {
        val activity = openPhrases()
        val list = page(activity) as SpeechPhraseFragment
        val binding = list.getBinding() as ListBaseBinding
        // Recommendations show three at a time in the bottom list.
        waitFor { rows(binding.bottomList).size == 3 }
        val first = rows(binding.bottomList).map { it.recommendText() }
        // Another batch: the next page of the same gender's phrases.
        tap(binding.root.findViewById<View>(R.id.btn_switch)!!)
        waitFor { rows(binding.bottomList).map { it.recommendText() } != first }
        val all = server.recommendedPhrases.filter { it.gender == 1 }.map { it.content }
        // endsWith is used because a row's text may carry something before the phrase content;
        // each row must match some gender-1 phrase.
        rows(binding.bottomList).forEach { row -> assertTrue(all.any { row.recommendText().endsWith(it) }) }

        tap(rows(binding.bottomList)[0])
        waitFor { sent.isNotEmpty() }
        // The sent text is whichever gender-1 phrase row 0 held.
        assertTrue(all.contains(sent[0].second.getString("text")))
    }

    /** The server's jump "FrequentPhrasesActivity " opens the user's picture phrases. */
    @Test
    fun theFrequentPhrasesJumpOpensThePicturePhrases() {
        // A picture phrase of 10001 whose content is an image URL on the stub server's HTTP side.
        server.phrases.add(stubserver.Phrase(1, 10001, 1, 1, "${server.httpUrl}/h5/share-icon.png"))
        LoginSession.save(10001, "secret", 0)
        Screens.start(server, 10001L)
        waitFor { UserSession.id == 10001L && server.logins.contains(10001L) }
        val home = Screens.open(app.launch.HomeActivity::class.java).setup().get()
        // resolveIntent only builds the intent; the next line launches it by hand.
        val jump = app.ui4.IntentRouter.resolveIntent(home, """{"class":"com.js.ll.component.activity.FrequentPhrasesActivity "}""")
        val activity = Screens.open(kp.PB::class.java, jump).setup().get()
        val phrases = activity.supportFragmentManager.fragments.filterIsInstance<SpeechTechniqueListFragment>().single()
        // One row, for the one phrase added at the start of this test.
        waitFor { rows(phrases.getBinding().itemList).size == 1 }
    }
}

/*
 * Requests voice guides, then opens the voice recorder with type 1, limits 2 and 8, and those
 * guides.
 */
package app.chat3

import app.navigation.navigate
import com.bs.chat.R
import app.speech.SpeechPlayerFragment

suspend fun SpeechPlayerFragment.voiceGuideCoroutine() {
    val voiceGuides = viewModel.requestGuide()
    navigate(destinationId = R.id.fgt_voice_recorder) {
        putInt("type", 1)
        putInt("minLimit", 2)
        putInt("maxLimit", 8)
        putStringArrayList("voiceGuides", voiceGuides)
    }
}

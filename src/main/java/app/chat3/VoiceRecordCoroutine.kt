/*
 * Queries profile tags, then opens the voice recorder with type 2, limits 2 and 30, passing the
 * tags as voiceGuides.
 */
package app.chat3

import app.navigation.navigate
import com.bs.chat.R
import app.speech.ProfileEditFragment

suspend fun ProfileEditFragment.voiceRecordCoroutine() {
    val voiceGuides = profileViewModel.queryTags()
    navigate(destinationId = R.id.fgt_voice_recorder) {
        putInt("type", 2)
        putInt("minLimit", 2)
        putInt("maxLimit", 30)
        putStringArrayList("voiceGuides", voiceGuides)
    }
}

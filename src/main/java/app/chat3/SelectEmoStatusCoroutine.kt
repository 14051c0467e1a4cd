/*
 * Opens a single-choice wheel of the status options queried for tag 7 on the profile edit
 * fragment, preselecting the option whose text matches the status currently shown.
 */
package app.chat3

import androidx.core.view.updateLayoutParams
import app.binding.BannerBinding3
import app.speech.ProfileEditFragment
import app.util.Dimens
import dd.SinglePicker

suspend fun ProfileEditFragment.selectEmoStatus() {
    val dictionaries =
        albumViewModel.syncQueryTag(7)
    // With no options there is nothing to pick, so no picker is shown.
    if (dictionaries.isEmpty()) return
    val name = (getBinding() as BannerBinding3).tvEmoState.text.toString()
    // Stays -1 when the shown text matches no option, and the loop stops at the first match.
    var defaultPosition = -1
    for (statusIndex in dictionaries.indices) {
        val status = dictionaries[statusIndex]
        if (status.options == name) {
            defaultPosition = statusIndex
            break
        }
    }
    SinglePicker(requireActivity()).apply {
        // The wheel is narrowed to 150 dp before the data is set and the picker is shown.
        wheelLayout.updateLayoutParams {
            width = Dimens.dp2px(150f)
        }
        setData(dictionaries)
        setDefaultPosition(defaultPosition)
        setOnOptionPickedListener(AudioUploadHelper(this@selectEmoStatus, 4))
        show()
    }
}

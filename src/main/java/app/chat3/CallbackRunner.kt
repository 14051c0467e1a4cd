/*
 * Handles two profile-edit callbacks: as an Action it dismisses the fragment's loading dialog if
 * that dialog is added, and as a picker listener it saves the picked Tag's options as the user's
 * likes.
 */
package app.chat3

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import app.speech.ProfileEditFragment
import app.model.Tag

class CallbackRunner(private val fragment: ProfileEditFragment) : io.reactivex.rxjava3.functions.Action, OnOptionPickedListener {
    override fun run() {
        fragment.loadingDialog?.apply {
            if (isAdded) {
                dismissDialog()
            }
        }
    }

    override fun onOptionPicked(position: Int, option: Any?) {
        // Throws if option is null or not a Tag.
        option as Tag
        fragment.profileViewModel.editUserInfo(likes = option.options)

    }
}

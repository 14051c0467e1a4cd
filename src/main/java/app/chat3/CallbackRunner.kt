package app.chat3

import app.picker.OnTagSelectedListener
import app.speech.ProfileEditFragment
import app.model.Tag

class CallbackRunner(private val fragment: ProfileEditFragment) : io.reactivex.rxjava3.functions.Action, OnTagSelectedListener {
    /**
     * Dismisses the loading dialog only when it exists and is showing, so repeated runs do nothing
     * extra.
     */
    override fun run() {
        fragment.loadingDialog?.apply {
            if (isShowing()) {
                dismiss()
            }
        }
    }

    override fun onTagSelected(option: Any?) {
        // option must be a Tag; its options become the likes.
        option as Tag
        fragment.profileViewModel.editUserInfo(likes = option.options)

    }
}

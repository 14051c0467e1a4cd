package app.chat3

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** The profile form is being sent: shows the progress dialog until the request ends. */
class UserEditStartHook(private val fragment: UserInfoFragment) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        val dialog = fragment.wheelHelper.value
        if (!dialog.isAdded) {
            dialog.showDialog(fragment.childFragmentManager, false)
        }
    }
}

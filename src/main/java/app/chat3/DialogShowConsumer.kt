/*
 * Shows the fragment's wheelHelper dialog for each received value unless that dialog is already
 * showing; the value must be a Disposable or the cast throws.
 */
package app.chat3

class DialogShowConsumer<T : Any>(
    private val owner: UserInfoFragment
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(disposable: T) {
        disposable as io.reactivex.rxjava3.disposables.Disposable
        if (!owner.wheelHelper.value.isShowing()) {
            owner.wheelHelper.value.showDialog(owner.childFragmentManager, false)
        }
    }
}

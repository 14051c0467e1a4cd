package app.chat3

class DialogShowConsumer<T>(
    private val owner: UserInfoFragment
) : b9.b_2<T> {
    override fun accept(disposable: T) {
        disposable as z8.b_2
        // Emissions while the dialog is already showing add no second copy.
        if (!owner.wheelHelper.value.isShowing()) {
            owner.wheelHelper.value.showDialog(owner.childFragmentManager, false)
        }
    }
}

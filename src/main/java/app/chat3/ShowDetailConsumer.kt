package app.chat3

import app.dialog.AppUpdateDialog
import app.model.AppUpdate
import app.rx.Consumer
import app.speech.AboutFragment

class ShowDetailConsumer(private val fragment: AboutFragment) : Consumer<Any> {
    override fun accept(data: Any) {
        data as AppUpdate
        // The child fragment manager makes the dialog belong to this fragment.
        AppUpdateDialog.newInstance(data).showDialog(fragment.childFragmentManager, false)
    }
}

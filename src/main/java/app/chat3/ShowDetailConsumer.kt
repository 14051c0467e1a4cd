/*
 * Rx consumer that opens the update dialog for a received AppUpdate on the about page.
 */
package app.chat3

import app.chat.ui.UpdateDialogFragment
import app.model.AppUpdate
import io.reactivex.rxjava3.functions.Consumer
import app.speech.AboutFragment

class ShowDetailConsumer(private val fragment: AboutFragment) : Consumer<Any> {
    override fun accept(data: Any) {
        data as AppUpdate
        // Shown through childFragmentManager, so the dialog belongs to the about fragment.
        UpdateDialogFragment.Factory.newInstance(data).showDialog(fragment.childFragmentManager, false)
    }
}

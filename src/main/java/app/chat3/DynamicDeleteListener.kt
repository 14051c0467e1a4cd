package app.chat3

import app.chat.RxBus
import app.model.Moment

/**
 * Runs once the server deleted [moment]: the deletion is posted on the RxBus (for the lists that
 * show the moment) and the detail screen closes.
 */
class DynamicDeleteListener(private val moment: Moment, private val fragment: MomentDetailFragment) : () -> Unit {
    override fun invoke() {
        RxBus.post(moment)
        fragment.activity?.finish()
    }
}

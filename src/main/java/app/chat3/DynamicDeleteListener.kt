package app.chat3

import app.chat.RxBus
import app.model.DynamicEvent
import app.model.Moment

/**
 * Runs once the server deleted [moment]: a [DynamicEvent] delete is posted on the RxBus (the lists
 * that show the moment reload on it) and the detail screen closes.
 */
class DynamicDeleteListener(private val moment: Moment, private val fragment: MomentDetailFragment) : () -> Unit {
    override fun invoke() {
        RxBus.post(DynamicEvent.delete(moment.id))
        fragment.activity?.finish()
    }
}

package app.viewmodel

import app.model.ChatRecord
import io.reactivex.rxjava3.functions.Consumer

/**
 * After the server accepted a retraction or answer of [report]: type 1 marks it retracted by this
 * user, type 2 by the other user, type 3 stores [status] (Int.MAX_VALUE, not sent, leaves it); then
 * the answer goes on to [next], which redraws the row.
 */
class RetractStatusUpdater(
    private val type: Int,
    private val report: ChatRecord,
    private val status: Int,
    private val next: Consumer<in String>
) : Consumer<String> {
    override fun accept(t: String) {
        when (type) {
            1 -> report.userRetract = 1
            2 -> report.toUserRetract = 1
            3 -> if (status != Int.MAX_VALUE) report.status = status
        }
        next.accept(t)
    }
}

package app.chat3

import app.model.ChatRecord
import io.reactivex.rxjava3.functions.Consumer

/**
 * Success of a report retraction: marks the record (type 1 retracted by the reporter, type 2 by the
 * reported user, type 3 given the new [status]) and then hands the answer to [callback], which
 * refreshes the row.
 */
class RetractStatusUpdater(
    private val type: Int,
    private val report: ChatRecord,
    private val status: Int,
    private val callback: Consumer<in String>
) : Consumer<String> {
    override fun accept(value: String) {
        when (type) {
            1 -> report.userRetract = 1
            2 -> report.toUserRetract = 1
            3 -> report.status = status
        }
        callback.accept(value)
    }
}

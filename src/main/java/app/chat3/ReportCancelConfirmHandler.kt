package app.chat3

import app.model.ChatRecord

/**
 * Confirmation of a report retraction: the positive button (-1) retracts the report, sent with
 * isQuery 0 (the first dialog's negative button retracts at once with isQuery 1). Other buttons do
 * nothing.
 */
class ReportCancelConfirmHandler(
    private val host: ReportListFragment,
    private val item: ChatRecord,
    private val typeId: Int,
    private val sourceId: Int,
    private val subId: Int
) : (Int) -> Unit {

    override fun invoke(which: Int) {
        if (which == -1) {
            host.retractReport(item, typeId, sourceId, subId, false)
        }
    }
}

/*
 * Handles a dialog choice for one reported item. -2 retracts the report at once, -1 opens a
 * confirmation dialog whose callback gets the same item and ids, and any other value does nothing.
 */
package app.chat3

import app.chat.ui.ConfirmDialogFragment
import app.model.ChatRecord

class ReportDialogHandler(
    private val host: ReportListFragment,
    private val item: ChatRecord,
    private val typeId: Int,
    private val sourceId: Int,
    private val subId: Int
) : (Int) -> Unit {

    override fun invoke(which: Int) {
        if (which != -2) {
            if (which == -1) {
                val string = host.getString(2131951899)
                val dialog = ConfirmDialogFragment.newInstance(message = string)
                dialog.callback = ReportCancelConfirmHandler(host, item, typeId, sourceId, subId)
                // Shown through the host's child fragment manager.
                dialog.show(host.childFragmentManager, false)
            }
        } else {
            host.retractReport(item, typeId, sourceId, subId, true)
        }
    }
}

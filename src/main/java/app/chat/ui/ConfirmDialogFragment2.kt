/*
 * Shows a buttonless dialog with a title and a downloading-update message. Neither back press nor
 * outside taps close it, so it stays until code dismisses it.
 */
package app.chat.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.BaseDialogFragment
import com.bs.chat.R

class ConfirmDialogFragment2 : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.hint_title)
            .setMessage(R.string.downloading_update)
            .setCancelable(false)
        val dialog = builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }
}

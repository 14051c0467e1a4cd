/*
 * Cancelable dialog with good and bad buttons that rates ratingTarget over the socket. Either
 * button closes the dialog, shows a success toast and sends packet 6/310039 with an 8-byte body.
 * The body holds the target id, then 0 for good or 1 for bad.
 */
package app.chat.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseDialogFragment
import app.binding.EmptyBaseBinding
import app.socket.SocketClient
import app.ui4.ToastUtil
import com.bs.chat.R

class RatingDialogFragment(private val ratingTarget: Int) : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_rating
        this.addClickableIds(R.id.rate_good, R.id.rate_bad)
        this.setCancelable(true)
    }

    override fun onBindingClick(binding: ViewDataBinding, view: View) {
        val b = binding as EmptyBaseBinding
        val tId = ratingTarget
        // The toast is shown before the packet is sent and does not depend on the send's outcome.
        when (view.id) {
            R.id.rate_bad -> {
                dismiss()
                ToastUtil.show("评价成功", false)
                // Two 4-byte ints fill the 8-byte buffer exactly: the target id first, then 1.
                SocketClient.sendPacket(
                    6,
                    310039,
                    SocketClient.newByteBuffer(8)
                        .putInt(tId)
                        .putInt(1)
                )
            }

            R.id.rate_good -> {
                dismiss()
                ToastUtil.show("评价成功", false)
                SocketClient.sendPacket(
                    6,
                    310039,
                    SocketClient.newByteBuffer(8)
                        .putInt(tId)
                        .putInt(0)
                )
            }
        }
    }
}

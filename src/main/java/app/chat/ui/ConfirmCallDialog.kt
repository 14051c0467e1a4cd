/*
 * Asks the user to confirm a call to userId, then requests the permissions the call type needs.
 * Once they are granted, it sends the call request through SocketClient with type, freeCall and
 * discount. type 0 shows message chat_str_46 and any other value shows chat_str_48. A denied
 * request under any code dismisses the dialog.
 */
package app.chat.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.SingleTextBinding3
import app.media.PermissionRequester
import app.socket.SocketClient
import app.base.BaseDialogFragment
import com.bs.chat.R
import app.util.Dimens
import app.navigation.intArgument
import app.navigation.longArgument

class ConfirmCallDialog : BaseDialogFragment() {
    private val type: Int by intArgument(0, this, "type")
    private val userId: Long by longArgument("userId")
    private val freeCall: Int by intArgument(0, this, "freeCall")
    private val discount: Int by intArgument(0, this, "discount")
    private lateinit var permissionHelper: PermissionRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.layout_single_text3
        addClickableIds(R.id.tv_cancel, R.id.tv_ok)
        permissionHelper = PermissionRequester(this, object : PermissionRequester.RequestCallback {
            override fun onDenied(requestCode: Int) {
                dismissDialog()
            }

            override fun onGranted(requestCode: Int) {
                // Only request codes 514 and 515 send the request; a grant under any other code
                // leaves the dialog open.
                if (requestCode == 514 || requestCode == 515) {
                    SocketClient.sendCallRequest(userId, type, freeCall, discount)
                    dismissDialog()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Width is fixed to 305dp and height wraps the content; the dialog window exists by
        // onStart.
        dialog?.window?.setLayout(Dimens.dpToPx(305f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as SingleTextBinding3
        binding.messageText.setText(if (type == 0) R.string.chat_str_46 else R.string.chat_str_48)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // This branch tests type == 1 for audio only, so every other type, including 0, asks
            // for camera and audio.
            R.id.tv_ok -> if (type == 1) {
                permissionHelper.requestAudioPermission(getString(R.string.chat_str_48))
            } else {
                permissionHelper.requestCameraAndAudioPermissions(getString(R.string.chat_str_46))
            }
            R.id.tv_cancel -> dismissDialog()
        }
    }
}

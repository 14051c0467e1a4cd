/*
 * Bottom-anchored dialog that asks for camera-and-audio or audio-only permission and, once it is
 * granted, sends a call request over the socket for the user id held by the view model.
 * PermissionRequester is built in onCreate and reports back through its callback: a denial closes
 * the dialog, and a grant of request type 514 or 515 sends the matching request and closes it. The
 * view model comes from the activity's store, so it is the same instance the activity and its
 * other fragments get.
 */
package app.chat.ui

import app.util.AppUtils

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import app.binding.TwoTextBinding
import app.base.BaseDialogFragment
import app.model.UserDetail
import app.media.PermissionRequester
import app.socket.SocketClient
import app.viewmodel.UserCenterViewModel
import com.bs.chat.R
import java.math.RoundingMode

class PermissionDialogFragment : BaseDialogFragment() {
    companion object {
        @JvmField
        val DEFAULT_ID = 0
    }
    /**
     * Assigned in onCreate, which runs before the view exists and so before any click can reach
     * onBindingClick.
     */
    private lateinit var permissionHelper: PermissionRequester
    private val viewModel: UserCenterViewModel by createViewModelLazy(
        UserCenterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onBindingClick(viewBinding: ViewDataBinding, view: View) {
        val t = viewBinding as TwoTextBinding
        if (view.id == R.id.tv_cancel) {
            dismissDialog()
        } else if (view.id == R.id.text_camera) {
            permissionHelper.requestCameraAndAudioPermissions(getString(R.string.video_permission_message))
        } else if (view.id == R.id.text_microphone) {
            permissionHelper.requestAudioPermission(getString(R.string.audio_permission_message))
        }
    }

    override fun onBindingCreated(binder: ViewDataBinding, savedState: Bundle?) {
        val t = binder as TwoTextBinding
        // When the user is not a boy, the title and message show the videCash and voiceCash
        // amounts, formatted with half-up rounding; otherwise the layout's own texts remain.
        viewModel.userInfo.observe(viewLifecycleOwner, ObserverCallback(0, { userInfo: UserDetail ->
            if (!userInfo.userInfo.isBoy) {
                t.titleText.text =
                    getString(R.string.permission_camera_boy, AppUtils.formatMoney(userInfo.sundryVm.videCash, RoundingMode.HALF_UP))
                t.messageText.text =
                    getString(R.string.permission_microphone, AppUtils.formatMoney(userInfo.sundryVm.voiceCash, RoundingMode.HALF_UP))
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.layoutId = R.layout.dialog_permission
        addClickableIds(R.id.text_camera, R.id.text_microphone, R.id.tv_cancel)
        permissionHelper = PermissionRequester(this, object : PermissionRequester.RequestCallback {
            override fun onDenied(requestType: Int) {
                // Any denied request closes the dialog without sending anything.
                dismissDialog()
            }

            override fun onGranted(requestType: Int) {
                // 514: camera and audio request, 515: audio-only request
                when (requestType) {
                    // Any other request type is ignored, and the dialog stays open.
                    514 -> {
                        SocketClient.sendCallRequest(viewModel.userId, 1)
                        dismissDialog()
                    }

                    515 -> {
                        SocketClient.sendCallRequest(viewModel.userId)
                        dismissDialog()
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            val params = it.attributes
            // Each time the fragment starts, the dialog is placed at the bottom of the window,
            // spans the full width and is as tall as its content.
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            val sizeParams = it.attributes
            sizeParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            sizeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = sizeParams
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The enter and exit animations come from R.style.DialogAnimation.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }
}

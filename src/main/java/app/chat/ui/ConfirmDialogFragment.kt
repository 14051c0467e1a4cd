/*
 * Shows a confirm dialog whose message and button label resource ids are written to the arguments
 * bundle by newInstance and read back in onCreate. onStart sizes the window, onBindingCreated
 * labels the buttons and picks which extra button to reveal, and onClick turns the tapped button
 * into a DialogInterface constant, passes it to callback and dismisses the dialog.
 */
package app.chat.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseDialogFragment
import app.binding.DialogButtonsBinding
import app.util.Dimens
import com.bs.chat.R

/**
 * 确认对话框
 */
class ConfirmDialogFragment : BaseDialogFragment() {

    var message: String? = null

    /**
     * Label resource ids; a cancel or neutral id of 0 or less leaves that button unrevealed.
     */
    var cancelId: Int = 0
    var okId: Int = 0
    var neutralId: Int = 0

    /**
     * Receives DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL for the tapped
     * button, before the dialog is dismissed.
     */
    var callback: Function1<in Int, Unit>? = null

    /** [callback] under the name the real-name screen sets. */
    var onResult: Function1<in Int, Unit>?
        get() = callback
        set(value) { callback = value }

    /** newInstance with the message first and no neutral button (the liveness screen's dialogs). */
    object Factory {
        fun newInstance(message: String, okId: Int, cancelId: Int): ConfirmDialogFragment =
            ConfirmDialogFragment.newInstance(cancelId = cancelId, okId = okId, message = message)
    }

    companion object {
        const val DEFAULT = 0

        /**
         * 创建新实例，按钮文字资源ID和消息通过 arguments 传入
         */
        fun newInstance(cancelId: Int = android.R.string.cancel, okId: Int = android.R.string.ok, neutralId: Int = DEFAULT, message: String): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("ok", okId)
                    putInt("cancel", cancelId)
                    putInt("neutralId", neutralId)
                    putString("message", message)
                }
            }
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        layoutId = 2131492912
        // requireArguments throws if the fragment has no arguments, so it must be created through
        // newInstance; missing int keys read as 0.
        requireArguments().also {
            okId = it.getInt("ok")
            cancelId = it.getInt("cancel")
            neutralId = it.getInt("neutralId")
            message = it.getString("message")
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog there is no window to size, so the layout and background are left
        // unchanged.
        val d = dialog ?: return

        // 获取Window对象
        val w = d.window

        // 设置Window尺寸
        w?.setLayout(Dimens.dpToPx(305f), ViewGroup.LayoutParams.WRAP_CONTENT)

        // 设置Window背景
        w?.setBackgroundDrawableResource(2131231144)
    }

    override fun onBindingCreated(b: ViewDataBinding, state: Bundle?) {
        val binding = b as DialogButtonsBinding
        binding.setHandler(this)

        val okButton = binding.okButton.apply {
            setText(okId)
        }

        binding.messageText.text = message

        // Only the first matching branch runs: a positive cancelId reveals cancel and skips the
        // neutral branch, so the neutral button is revealed only when cancelId is 0 or less.
        when {

            cancelId > 0 -> {
                binding.cancelButton.apply {
                    setText(cancelId)
                    visibility = View.VISIBLE
                }
            }

            neutralId > 0 -> {
                binding.confirmButton.apply {
                    setText(neutralId)
                    visibility = View.VISIBLE
                }
            }

            // 没有取消和中立按钮时，确定按钮宽度设为200
            else -> {
                // With ok as the only button, for example when Factory is called with cancelId 0,
                // its width becomes 200dp converted to pixels.
                okButton.layoutParams = okButton.layoutParams.apply {
                    width = Dimens.dpToPx(200f)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Clicks on any other view return here, without calling callback and without dismissing.
        val which = when (v.id) {
            R.id.tv_neutral -> DialogInterface.BUTTON_NEUTRAL
            R.id.tv_ok -> DialogInterface.BUTTON_POSITIVE
            R.id.tv_cancel -> DialogInterface.BUTTON_NEGATIVE
            else -> return
        }

        callback?.invoke(which)

        dismiss()
    }
}

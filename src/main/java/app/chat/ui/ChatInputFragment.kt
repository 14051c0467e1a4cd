/*
 * Shows a chat input bar as an undimmed dialog and sends the typed text over the socket to the
 * current call partner. Setup in onBindingCreated focuses the field and attaches an inset
 * listener, an editor action handler and ClearButtonWatcher. Clicks reach onBindingClick, where
 * the send button calls the static sendMessage, which works from the binding alone.
 */
package app.chat.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.binding.InputBarBinding
import app.base.BaseDialogFragment
import app.model.Conversation
import app.model.UserSession
import app.socket.SocketClient
import state.AppState
import app.ui4.ToastUtil
import app.json.JsonUtil
import com.bs.chat.R

class ChatInputFragment : BaseDialogFragment() {
    companion object {
        /** Kind 1 of SystemBarsBottomPaddingListener is this fragment. */
        const val initialPadding = 1

        @JvmField
        val DEFAULT_ID = 0

        @JvmStatic
        fun sendMessage(viewBinding: InputBarBinding) {
            val input = viewBinding.inputField
            val text = input.text.toString()
            // Whitespace-only text counts as blank, so a toast is shown, nothing is sent and the
            // field keeps its content.
            if (text.isBlank()) {
                ToastUtil.showShortToast(R.string.text_empty_error, false)
                return
            }
            // With no call partner, or a partner without otherId, the block is skipped silently:
            // nothing is sent and the text stays in the field.
            AppState.callPartner?.otherId?.let { otherId ->
                val conversation = Conversation(
                    type = 0,
                    user = Conversation.Sender(UserSession.id),
                    userId = UserSession.id,
                    otherId = otherId,
                    text = text
                )
                // The conversation, typed 0 with UserSession.id as sender, is sent as JSON
                // addressed to the partner's id.
                SocketClient.sendChatMessage(conversation.otherId, JsonUtil.toJson(conversation))
                input.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.fragment_chat_bottom
        addClickableIds(R.id.send_button, R.id.action_icon)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onBindingClick(viewBinding: ViewDataBinding, view: View) {
        val binding = viewBinding as InputBarBinding
        if (view.id == R.id.send_button) {
            sendMessage(binding)
        } else if (view.id == R.id.action_icon) {
            // Clearing the text also triggers ClearButtonWatcher, which hides this icon again.
            binding.inputField.setText("")
        }
    }

    override fun onBindingCreated(viewBinding: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = viewBinding as InputBarBinding
        val inputField = binding.inputField
        inputField.requestFocus()
        val rootView = binding.rootLayout
        // The layout's own bottom padding is read before the listener is attached, and is handed
        // to it along with kind 1.
        val paddingBottom = rootView.paddingBottom
        val insetsListener = SystemBarsBottomPaddingListener(paddingBottom, 1)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener)
        val actionHandler = EditorActionHandler(this, binding, 0)
        inputField.setOnEditorActionListener(actionHandler)
        inputField.addTextChangedListener(ClearButtonWatcher(binding))
    }
}

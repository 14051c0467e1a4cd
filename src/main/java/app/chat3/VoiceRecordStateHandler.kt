package app.chat3

import app.util.AppUtils

import android.Manifest
import android.view.View
import app.binding.ImageTextItemBinding
import app.chat.MessageSender
import app.chat.SendAudioCallback
import app.chat.ui.DismissConsumer
import app.chat.ui.VoiceRecordDialogFragment
import app.model.TimedFile
import com.bs.chat.R
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.Message
import java.util.concurrent.TimeUnit

/**
 * 语音按：录音状态（开始/继续/取消/提示/释放）
 */
class VoiceRecordStateHandler(
    private val fragment: ConversationFragment
) : (Any?) -> Unit {

    override fun invoke(raw: Any?) {
        val state = (raw as Number).toInt()

        if (b0.a_2.a(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) != 0) {
            if (state == 0) {
                fragment.permissionHelper.requestAudioPermission(
                    fragment.getString(R.string.permission_record_audio)
                )
            }
            return
        }

        // 仅在需要时才取录音弹窗
        val d by lazy { fragment.repository.value as VoiceRecordDialogFragment }

        when (state) {
            0 -> d.showDialog(fragment.childFragmentManager, true)

            1, 2 -> {
                if (d.recordSession == null) return
                val dialogBinding = d.binding as ImageTextItemBinding
                if (state == 1) {
                    dialogBinding.title_text.setText(R.string.hint_release_end)
                    dialogBinding.left_icon.setImageResource(R.drawable.vol_microphone)
                    dialogBinding.right_icon.visibility = View.VISIBLE
                } else {
                    dialogBinding.title_text.setText(R.string.hint_cancel_end)
                    dialogBinding.left_icon.setImageResource(R.drawable.vol_cancel)
                    dialogBinding.right_icon.visibility = View.GONE
                }
            }

            3 -> {
                od.a_2.h?.reset()
                od.a_2.h?.release()
                od.a_2.h = null
                d.outputFile?.takeIf { it.exists() }?.delete()
                d.closeDialog()
            }

            4 -> {
                val result = finishRecording(d) ?: return
                val file = result.file ?: return
                val sec = result.sec

                if (file.length() <= 0) return

                if(AppUtils.isServiceAccount(fragment.otherId)) {
                    val message = Message.createVoiceSendMessage(
                        file.path,
                        sec.toInt(),
                        "KEFU_IM_ID_PLACEHOLDER",
                    )
                    ChatClient.getInstance().chatManager().sendMessage(
                        message,
                        SendAudioCallback(file.path, sec.toInt())
                    )
                }else{
                    MessageSender.createImageMessage(sec.toInt(), fragment.otherId, file.path)
                }
            }
        }
    }

    /**
     * 处理松手结束录音：返回 (文件, 时长秒) 或 null
     */
    private fun finishRecording(d: VoiceRecordDialogFragment): TimedFile? {
        od.a_2.h?.reset()
        od.a_2.h?.release()
        od.a_2.h = null

        val duration = System.currentTimeMillis() - d.elapsedTime

        // 录音太短：取消、删除文件、提示
        if (duration < 500) {
            d.outputFile?.takeIf { it.exists() }?.delete()
            val dialogBinding = d.binding as ImageTextItemBinding
            dialogBinding.title_text.setText(R.string.hint_start_end)
            dialogBinding.right_icon.visibility = View.GONE
            dialogBinding.left_icon.setImageResource(R.drawable.vol_microphone)

            od.a_2.f0(
                y8.d_2.j(
                    800L, TimeUnit.MILLISECONDS
                )
                    .e(x8.b_2.a()),
                d
            )
                .a(DismissConsumer(d))
            return null
        }

        // 正常结束
        d.closeDialog()
        val sec = (if (duration < 1000) 1000L else duration) / 1000
        return TimedFile(sec, d.outputFile)
    }
}

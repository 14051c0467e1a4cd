/*
 * Turns numeric states from the voice button into recording actions. 0 shows the record dialog, 1
 * and 2 switch its hint between release-to-send and cancel, 3 discards the recording and 4
 * finishes and sends it. Both 3 and 4 reset, release and clear the shared RecorderState.recorder,
 * so later 1 or 2 states do nothing. Without RECORD_AUDIO permission, only state 0 does anything,
 * and that is to ask for it. A finished clip under 500 ms is deleted instead of sent.
 */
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
import app.audio.RecorderState
import app.http.lifeOnMain
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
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
        // Anything other than a Number throws a ClassCastException here.
        val state = (raw as Number).toInt()

        // Any value other than PERMISSION_GRANTED (0) counts as denied.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) != 0) {
            if (state == 0) {
                fragment.permissionHelper.requestAudioPermission(
                    fragment.getString(R.string.permission_record_audio)
                )
            }
            return
        }

        // 仅在需要时才取录音弹窗
        val d by lazy { fragment.voiceRecordDialog.value }

        // The lazy dialog is fetched only by branches that use it; the early returns in 1 or 2
        // fetch nothing.
        when (state) {
            0 -> d.showDialog(fragment.childFragmentManager, true)

            1, 2 -> {
                // Nothing to update while no recording runs.
                if (RecorderState.recorder == null) return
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
                RecorderState.recorder?.reset()
                RecorderState.recorder?.release()
                RecorderState.recorder = null
                // The file is deleted only if it exists, so a missing file is not an error.
                d.outputFile?.takeIf { it.exists() }?.delete()
                d.dismissDialog()
            }

            4 -> {
                val result = finishRecording(d) ?: return
                val file = result.file ?: return
                val sec = result.sec

                // An empty file is dropped without sending.
                if (file.length() <= 0) return

                // Service accounts go through ChatClient with a send callback; other chats build a
                // message with MessageSender and save it to the conversation.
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
                    MessageSender.saveConversation(MessageSender.createImageMessage(sec.toInt(), fragment.otherId, file.path))
                }
            }
        }
    }

    /**
     * 处理松手结束录音：返回 (文件, 时长秒) 或 null
     */
    private fun finishRecording(d: VoiceRecordDialogFragment): TimedFile? {
        RecorderState.recorder?.reset()
        RecorderState.recorder?.release()
        RecorderState.recorder = null

        // Milliseconds between the dialog's elapsedTime and now.
        val duration = System.currentTimeMillis() - d.elapsedTime

        // 录音太短：取消、删除文件、提示
        if (duration < 500) {
            d.outputFile?.takeIf { it.exists() }?.delete()
            val dialogBinding = d.binding as ImageTextItemBinding
            dialogBinding.title_text.setText(R.string.hint_start_end)
            dialogBinding.right_icon.visibility = View.GONE
            dialogBinding.left_icon.setImageResource(R.drawable.vol_microphone)

            // The hint stays for 800 ms before the dialog is dismissed, and the subscription is
            // tied to the dialog's lifecycle.
            Observable.timer(800L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .lifeOnMain(d)
                .subscribe(DismissConsumer(d))
            return null
        }

        // 正常结束
        d.dismissDialog()
        // Durations under one second count as 1 s, and the rest are floored: 700 ms gives 1, 2500
        // ms gives 2.
        val sec = (if (duration < 1000) 1000L else duration) / 1000
        // A null output file makes the whole result null.
        return TimedFile(sec, d.outputFile ?: return null)
    }
}

/*
 * Non-cancelable, transparent dialog shown during voice recording, with an icon that follows the
 * input volume. onCreate makes sure an audio folder exists in the external cache and keeps it in
 * audioDir. Once the binding exists, a stream started from MediaTask and flattened through
 * IntervalMapper feeds VolumeLevelUpdater, which picks the icon on each emission.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.BaseDialogFragment
import app.binding.ImageTextItemBinding
import app.http.bindLifecycle
import io.reactivex.rxjava3.core.Observable
import app.media.IntervalMapper
import app.media.picker.MediaTask
import com.bs.chat.R
import java.io.File

class VoiceRecordDialogFragment : BaseDialogFragment() {
    var elapsedTime: Long = 0
    var outputFile: File? = null
    var audioDir: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the dialog is not cancelable, back presses and outside taps leave it open.
        setCancelable(false)
        layoutId = R.layout.item_recode_voice

        val cacheDir = requireContext().externalCacheDir
        val dir = File(cacheDir, "audio")
        val exists = dir.exists()
        if (!exists) {
            dir.mkdirs()
        }
        audioDir = dir
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with the transparent style is used in place of the base class dialog.
        val dialog = Dialog(requireContext(), R.style.TransparentDialog)
        return dialog
    }

    @SuppressLint("CheckResult")
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val b = binding as ImageTextItemBinding
        val currentThread = MediaTask(this, 1)
        // 定时刷新音量图标，随视图生命周期释放
        Observable.fromCallable(currentThread).flatMap(IntervalMapper)
            .bindLifecycle(viewLifecycleOwner).subscribe(VolumeLevelUpdater(this@VoiceRecordDialogFragment))
    }


}

/*
 * Maps the shared recorder's current peak amplitude to one of the drawables vol1 to vol6 and shows
 * it on the dialog's right icon.
 */
package app.chat.ui

import app.binding.ImageTextItemBinding
import app.audio.RecorderState.recorder
import io.reactivex.rxjava3.functions.Consumer

class VolumeLevelUpdater<T : Any>(private val fragment: VoiceRecordDialogFragment) : Consumer<T> {
    override fun accept(t: T) {
        (t as Number).toLong()
        var level = 1
        // If the recorder is absent or reading it throws, the icon stays at level 1.
        try {
            if (recorder != null) {
                val maxAmplitude: Int = recorder!!.maxAmplitude
                // Each 1500 of amplitude adds a level: 4000 gives 3, and 9000 gives 7, which is
                // capped to 6.
                level = 1 + maxAmplitude / 1500
                if (level > 6) {
                    level = 6
                }
            }
        } catch (_: Exception) {
        }

        // No icon is set for emissions that arrive after the fragment's view is gone.
        if (fragment.view != null) {
            // 使用 Resources.getIdentifier 动态获取资源 ID
            val drawableName = "vol$level"
            val resId =
                fragment.resources.getIdentifier(drawableName, "drawable", "com.bs.chat")
            (fragment.binding as ImageTextItemBinding).rightIcon.setImageResource(resId)
        }
    }
}

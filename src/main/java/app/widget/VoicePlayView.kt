package app.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The bubble of a voice message: shows the length as seconds (e.g. 12'') and, while the message
 * plays, runs the animated sound-wave drawable set on either side of the text.
 */
class VoicePlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var isPlaying = false
        private set

    fun setDuration(seconds: Int) {
        text = "$seconds''"
    }

    fun startPlaying() {
        isPlaying = true
        compoundDrawablesRelative.forEach { (it as? Animatable)?.start() }
    }

    fun stopPlaying() {
        isPlaying = false
        compoundDrawablesRelative.forEach { (it as? Animatable)?.stop() }
    }
}

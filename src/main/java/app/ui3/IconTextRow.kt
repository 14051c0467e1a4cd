/*
 * A ConstraintLayout row inflated from layout_text_view. subtitleText supplies the read-only text
 * and takes the text background and color, rootLayout takes the background from setIvBackground,
 * and coverImage receives the click listener.
 */
package app.ui3

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardBaseBinding
import app.navigation.inflateBinding
import com.bs.chat.R

class IconTextRow(context: Context) : ConstraintLayout(context, null, 0) {
    val binding = inflateBinding<CardBaseBinding>(R.layout.layout_text_view)

    /**
     * The value is read again from subtitleText on every access, and there is no setter.
     */
    val text: String
        get() = binding.subtitleText.text.toString()

    fun setIvBackground(resId: Int) {
        binding.rootLayout.setBackgroundResource(resId)
    }

    fun setOnDeleteClickListener(onClick: View.OnClickListener) {
        binding.coverImage.setOnClickListener(onClick)
    }

    fun setTextBackgroundResource(resId: Int) {
        binding.subtitleText.setBackgroundResource(resId)
    }

    fun setTextColor(color: Int) {
        binding.subtitleText.setTextColor(color)
    }
}

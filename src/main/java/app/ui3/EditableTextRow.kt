/*
 * A ConstraintLayout row built from layout_edit_text. Clicks on the binding's icon go to the given
 * listener, while the text, background and color setters all act on titleText.
 */
package app.ui3

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.IconLabelBinding
import app.navigation.inflateBinding
import com.bs.chat.R

class EditableTextRow(context: Context) :
    ConstraintLayout(context, null, 0) {
    val binding: IconLabelBinding = inflateBinding(R.layout.layout_edit_text)

    fun setOnDeleteClickListener(onClick: View.OnClickListener) {
        binding.iconView.setOnClickListener(onClick)
    }

    /**
     * Each read turns titleText's current characters into a String, so later edits do not change a
     * value that was already read.
     */
    var text: String
        get() {
            return binding.titleText.text.toString()
        }
        set(text) {
            binding.titleText.text = text
        }


    fun setTextBackgroundResource(resId: Int) {
        binding.titleText.setBackgroundResource(resId)
    }

    fun setTextColor(color: Int) {
        binding.titleText.setTextColor(color)
    }
}

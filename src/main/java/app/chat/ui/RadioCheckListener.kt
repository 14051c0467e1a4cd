/*
 * Resizes the indicator dots in a RadioGroup on each check change. The checked button becomes 12
 * wide and every other button 4, whichever mode was given.
 */
package app.chat.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import app.util.Dimens

class RadioCheckListener(private val mode: Int) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (mode) {
            0 -> {
                // Example: with three dots and the second one checked, the widths become 4, 12, 4.
                val count = group.childCount

                for (i in 0..<count) {
                    val rb = group.getChildAt(i) as RadioButton
                    val layoutParams = rb.getLayoutParams()
                    // Every child must be a RadioButton, because the cast throws otherwise.
                    layoutParams.width = Dimens.dp(if (checkedId == rb.id) 12f else 4f)
                    rb.setLayoutParams(layoutParams)
                }
            }

            else -> {
                val childCount = group.childCount

                for (i in 0..<childCount) {
                    val rb = group.getChildAt(i) as RadioButton
                    val params = rb.getLayoutParams()
                    params.width = Dimens.dp(if (checkedId == rb.id) 12f else 4f)
                    rb.setLayoutParams(params)
                }
            }
        }
    }
}

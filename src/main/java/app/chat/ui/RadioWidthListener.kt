/*
 * Resizes every child of a radio group whenever the checked button changes, so the checked button
 * is wider than the others.
 */
package app.chat.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import app.util.Dimens

class RadioWidthListener : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val count = group.childCount
        for (i in 0 until count) {
            val rb = group.getChildAt(i) as RadioButton
            // 选中的按钮展开, 其它折叠
            rb.layoutParams = rb.layoutParams.apply {
                // The checked button gets 12dp and the others get 4dp, in pixels; a child that is
                // not a RadioButton makes the cast throw.
                width = Dimens.dpToPx(if (checkedId == rb.id) 12f else 4f)
            }
        }
    }
}

/*
 * Rebuilds the label-picker rows from a list of LabelOption values. It takes the fragment's
 * selection cap from the first option, shows how many labels are selected out of that cap, and
 * then fits the container to the list, reusing EditableTextRow children by index and adding new
 * rows as needed. Options already in the fragment's labels get no visible row.
 */
package app.chat3

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.speech.LabelSelectFragment
import app.ui3.EditableTextRow
import app.util.Dimens
import com.bs.chat.R
import app.model.LabelOption
import app.model.UserSession

class TagListUpdateHandler(private val fragment: LabelSelectFragment) : (List<*>) -> Unit {

    override fun invoke(t: List<*>) {
        run {
            (fragment.getBinding() as app.binding.ButtonPairBaseBinding).apply {
                // An empty list, or a first option with a null optionalNum, falls back to a cap of
                // 10.
                fragment.maxLabels = (t.firstOrNull() as LabelOption?)?.optionalNum ?: 10
                this@apply.messageText.text = fragment.getString(
                    R.string.add_select_labels_to_save_ed,
                    fragment.labels.size,
                    fragment.maxLabels
                )
                val childCount = this@apply.leftButton.childCount
                // Surplus children are trimmed: with 8 children and 5 options, removeViews(5, 3)
                // drops children 5 to 7.
                if (childCount > t.size) {
                    this@apply.leftButton.removeViews(
                        t.size,
                        childCount - t.size
                    )
                }
                val size = t.size
                for (i in 0 until size) {
                    val label = t[i] as LabelOption
                    if (!fragment.labels.contains(label)) {
                        val childView = this@apply.leftButton.getChildAt(i)
                        var editableTextRow =
                            if (childView is EditableTextRow) childView else null
                        // When no EditableTextRow exists at index i, a new row with 5dp margins on
                        // every side is created and appended to the container.
                        if (editableTextRow == null) {
                            val layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            val dp = Dimens.dp(5.0f)
                            layoutParams.setMargins(dp, dp, dp, dp)
                            editableTextRow = EditableTextRow(fragment.requireContext())
                            editableTextRow.apply {
                                UserSession.gender
                                setTextBackgroundResource(2131231456)
                                setTextColor(Color.parseColor("#FF296D"))
                                setLayoutParams(layoutParams)
                                // Row clicks go to the fragment, which is the shared click
                                // listener for every row.
                                setOnClickListener(fragment)
                                setId(View.generateViewId())
                                leftButton.addView(this)
                            }
                        }
                        // Text and tag are set on reused rows as well, so a recycled row shows and
                        // carries the option at index i rather than an earlier one.
                        editableTextRow.text = label.labelName
                        editableTextRow.setTag(label)
                        editableTextRow.visibility = View.VISIBLE
                    } else {
                        // That child is hidden, so a row never shows an option that is already selected.
                        this@apply.leftButton.getChildAt(i)?.visibility = View.GONE
                    }
                }
            }
        }
    }

}

/*
 * Builds the label selection screen from a map of group title to options. For each non-empty group
 * it inflates a section with a title, a selection-limit hint and a Flow, adds one selectable
 * TextView per option, and appends the section to the content layout. Selection state comes from
 * the fragment's selectedLabels, and clicks go to the fragment itself. Each call appends new
 * sections; the code here never removes existing ones.
 */
package app.chat3

import com.bs.chat.R

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ScrollContentBinding
import app.model.LabelOption
import app.speech.UserLabelFragment
import app.util.Dimens

class TagGroupRenderer(
    @PublishedApi internal val binding: ScrollContentBinding,
    @PublishedApi internal val fragment: UserLabelFragment,
) : (Map<String, List<LabelOption>>) -> Unit {

    override fun invoke(appLabels: Map<String, List<LabelOption>>) {
        // The header shows whenever the map has any entry, even if every group in it is empty.
        binding.secondText.isVisible = appLabels.isNotEmpty()

        for ((firstType, labels) in appLabels) {
            fragment.run {
                // return@run skips only this group and works like continue.
                if (labels.isEmpty()) return@run

                val title = firstType

                // Inflated with no parent; it is attached to contentLayout at the end of this
                // group.
                val layoutContainer = LayoutInflater.from(context).inflate(
                    R.layout.alpha_bkua,
                    null
                ) as ViewGroup

                val flow = layoutContainer.findViewById<Flow>(R.id.flow)!!
                val titleTx = layoutContainer.findViewById<TextView>(R.id.tv_title)!!
                val hintTx = layoutContainer.findViewById<TextView>(R.id.tv_optional_num)!!

                titleTx.text = title

                // The limit is read from the first option only. 99 means no limit, and any other
                // value fills the max-select text; for example, 3 gives that string formatted with
                // 3.
                hintTx.text = if (labels[0].optionalNum == 99) {
                    getString(R.string.text_require_no_limit)
                } else {
                    getString(R.string.text_require_max_select, labels[0].optionalNum)
                }

                val horizontal = Dimens.dp(7.5F)
                val standardPadding = Dimens.dp(12)
                val minWidthDp = Dimens.dp(66)

                for (label in labels) {
                    val optionalLabels = selectedLabels[label.secondType]
                    // An option counts as selected when the fragment's selections for its
                    // secondType include the same labelName; a missing entry means unselected.
                    val selected = optionalLabels?.any { it.labelName == label.labelName } ?: false

                    TextView(context).apply {
                        text = label.labelName
                        setPadding(standardPadding, horizontal, standardPadding, horizontal)
                        minWidth = minWidthDp
                        textSize = 14F
                        setSingleLine()
                        gravity = Gravity.CENTER
                        tag = label
                        isSelected = selected
                        setTextColor(resources.getColorStateList(R.color.alpha_bbtt))
                        setOnClickListener(this@run)
                        setBackgroundResource(R.drawable.alpha_avsk)
                        // Flow refers to its children by id, so each view gets a fresh generated
                        // id and is added to the container before it is registered with the Flow.
                        id = View.generateViewId()

                        layoutContainer.addView(this, ConstraintLayout.LayoutParams(-2, -2))

                        flow.addView(this)
                    }
                }

                // Qualified so that it means this renderer's binding rather than any binding
                // member the fragment brings into the run scope.
                this@TagGroupRenderer.binding.contentLayout.addView(layoutContainer)
            }
        }
    }
}

/*
 * Turns the user's comma-separated datingDemand into labels. Each label is appended to the
 * fragment's tags and shown as an IconTextRow added to the panel, with a delete handler and
 * margins on both sides. A null datingDemand adds nothing.
 */
package app.chat3

import android.view.View
import android.view.ViewGroup
import app.binding.BasePanelBinding
import app.util.Dimens
import app.media.picker.ClickHandler
import app.speech.TagEditFragment
import app.model.UserDetail
import app.ui3.IconTextRow
import java.util.Collections

class LabelsAdder(
    private val fragment: TagEditFragment,
    private val binding: BasePanelBinding
) : Function1<UserDetail.UserBase, Unit> {

    override fun invoke(userData: UserDetail.UserBase) {
        // Splitting keeps empty pieces, so "a,b," gives three labels and the last one is empty.
        val labels = userData.datingDemand?.split(",") ?: Collections.emptyList()
        fragment.tags.addAll(labels)
        labels.forEachIndexed { index, label ->
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = Dimens.toPx(7f)
                marginEnd = Dimens.toPx(7f)
            }
            val labelView = IconTextRow(fragment.requireContext()).apply {
                layoutParams = params
                binding.apply {
                    subtitleText.text = label
                    dateText.text = ""
                    avatarView.setImage("")
                    titleText.visibility = View.VISIBLE
                }
                setOnDeleteClickListener(ClickHandler(2, fragment, this))
                // generateViewId gives every row a distinct id.
                id = View.generateViewId()
            }
            this.binding.panel.addView(labelView)
        }
    }
}

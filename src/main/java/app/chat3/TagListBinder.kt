/*
 * For each OptionItem received, adds an IconTextRow to the panel, but only when the owner's tags
 * do not already contain that item's options text. Each row is sized to wrap its content, with 7dp
 * start and end margins. It also gets a freshly generated view id and the owner as its click
 * listener, and the subtitle text in scope is set to the item's options.
 */
package app.chat3

import android.view.View
import android.view.ViewGroup
import app.binding.BasePanelBinding
import app.speech.TagEditFragment
import app.model.OptionItem
import app.ui3.IconTextRow
import app.util.Dimens

class TagListBinder(
    private val tagOwner: TagEditFragment,
    private val binding: BasePanelBinding
) : (Any?) -> Unit {
    override fun invoke(rawTags: Any?) {
        for (tag in rawTags as List<OptionItem>) {
            tagOwner.apply {
                if (!tags.contains(tag.options)) {
                    val layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
                        marginStart = Dimens.dp(7.0f)
                        marginEnd = Dimens.dp(7.0f)
                    }
                    IconTextRow(requireContext()).apply {
                        this.layoutParams = layoutParams
                        setOnClickListener(tagOwner)
                        binding.subtitleText.text = tag.options
                        id = View.generateViewId()
                    }.also(this@TagListBinder.binding.panel::addView)
                }
            }
        }
    }
}

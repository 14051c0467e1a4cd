/*
 * Rebuilds the profile's tag badges from a label list, adding one styled EditableTextRow per label
 * to both topLayout and the badgeFlow helper. The section shows when there are labels or when the
 * viewed profile is the signed-in user's own; on the own profile, two extra views appear only
 * while the list is empty. Old badges are removed through the flow's referencedIds before new ones
 * are added, so repeated calls replace badges rather than stack them.
 */
package app.chat3

import android.graphics.Color
import android.view.View
import app.binding.HomeBinding
import app.model.LabelOption
import app.model.UserSession
import app.speech.UserProfileFragment
import app.ui3.EditableTextRow
import com.bs.chat.R

class TagListBinder2(
    private val binding: HomeBinding, private val fragment: UserProfileFragment
) : (List<LabelOption>?) -> Unit {
    override fun invoke(list: List<LabelOption>?) {
        val viewModel = fragment.viewModel
        viewModel.userDetail.value
        val peerId = viewModel.userId

        val hasTags = !list.isNullOrEmpty()
        // For example, another user's profile with a null or empty list skips everything, leaving
        // earlier badges and visibility as they were.
        val shouldShow = hasTags || peerId == UserSession.id

        if (shouldShow) {
            binding.topLayout.visibility = View.VISIBLE

            if (peerId == UserSession.id) {
                binding.iconThree.visibility = View.VISIBLE
                binding.confirmButton.visibility =
                    if (hasTags) View.GONE else View.VISIBLE
                binding.priceText.visibility =
                    if (hasTags) View.GONE else View.VISIBLE
            }

            val flow = binding.badgeFlow
            val referencedIds = flow.referencedIds
            val layout = binding.topLayout

            // Each old badge leaves both the layout and the flow; removing it from the layout
            // alone would leave its id in referencedIds.
            for (viewId in referencedIds) {
                val child = layout.findViewById<View>(viewId)
                layout.removeView(child)
                flow.removeView(child)
            }

            list?.forEach { label ->
                val badge = EditableTextRow(fragment.requireContext()).apply {
                    setTextBackgroundResource(R.drawable.pink_rounded_bg)
                    setTextColor(Color.parseColor("#FF296D"))
                    text = label.labelName
                    // A ConstraintLayout helper such as Flow rejects a view without an id, so the
                    // id is set before both addView calls.
                    id = View.generateViewId()
                }
                layout.addView(badge)
                flow.addView(badge)
            }
        }
    }
}

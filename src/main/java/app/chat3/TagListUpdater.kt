/*
 * Renders a user's labels as pink tag views in the profile's bottom layout. It takes a nullable
 * List<LabelOption> and reads the gender and profile user id from the fragment's view model. On
 * each call it removes the previous tag views before adding new ones. The section shows when there
 * are tags or when the profile belongs to the signed-in user.
 */
package app.chat3

import com.bs.chat.R

import android.graphics.Color
import android.view.View
import app.binding.HomeBinding
import app.model.UserSession
import app.model.UserDetail
import app.model.LabelOption
import app.speech.UserProfileFragment
import app.ui3.EditableTextRow

class TagListUpdater(private val binding: HomeBinding, private val fragment: UserProfileFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val tags = input as List<LabelOption>?
        val mode = UserProfileFragment.DEFAULT_MODE
        // Falls back to gender 1 when the detail or its user info is missing, which selects the
        // brother store text.
        val gender = (fragment.viewModel.userDetail.value as UserDetail?)?.userInfo?.gender ?: 1
        val myUserIdx = fragment.viewModel.userId
        // Example: another user's profile with no tags skips everything, so visibility and the old
        // tag views are left unchanged.
        if (!tags.isNullOrEmpty() || myUserIdx == UserSession.id) {
            with (binding) {
                bottomLayout.visibility = View.VISIBLE
                if (myUserIdx == UserSession.id) {
                    iconTwo.visibility = View.VISIBLE
                    // On your own profile, the cancel button and subtitle appear only while the
                    // tag list is null or empty.
                    cancelButton.visibility = if (tags.isNullOrEmpty()) View.VISIBLE else View.GONE
                    subtitleText.visibility = if (tags.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                shopText.setText(if (gender == 1) R.string.store_brother_tail else R.string.store_sister_tail)
                tagFlow.run {
                    // Each referenced view is removed from both the parent and the flow; otherwise
                    // repeated calls would stack duplicate tags.
                    referencedIds.forEach {
                        val view = bottomLayout.findViewById<View>(it)
                        bottomLayout.removeView(view)
                        removeView(view)
                    }
                }
                tags?.forEach {
                    EditableTextRow(fragment.requireContext()).run {
                        setTextBackgroundResource(R.drawable.circle_shape)
                        setTextColor(Color.parseColor("#FF296D"))
                        text = it.labelName
                        // A fresh id is required because the flow tracks its members by id, as
                        // referencedIds shows.
                        id = View.generateViewId()
                        bottomLayout.addView(this)
                        tagFlow.addView(this)
                    }
                }
            }
        }
    }
}

/*
 * Shows a settings menu of four clickable rows and sends each tap to a navigation destination.
 * onCreate registers the row ids with the base toolbar fragment. onBindingClick then gets clicks
 * on those views and passes a fixed destination id to navigateIfExists.
 */
package app.speech

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import app.binding.EmptyStateBinding3
import app.navigation.navigateIfExists
import app.ui2.BaseToolbarFragment

class NavigationMenuFragment : BaseToolbarFragment<EmptyStateBinding3>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.more_settings)
        layoutId = R.layout.fragment_navigation_menu
        // Each id listed here has a matching branch in onBindingClick. An id with no branch falls
        // through the when and does nothing.
        addClickableIds(
            R.id.setting_notification,
            R.id.v_abt_2,
            R.id.profile_edit_tv_avatar,
            R.id.activity_abt_rl_fankui
        )
    }

    override fun onBindingClick(binding: EmptyStateBinding3, view: View) {
        when (view.id) {
            R.id.activity_abt_rl_fankui -> {
                navigateIfExists(this, R.id.dest_edit_profile_from_nav_menu)
            }

            R.id.setting_notification -> {
                navigateIfExists(this, R.id.dest_notification_settings_from_nav_menu)
            }

            R.id.profile_edit_tv_avatar -> {
                navigateIfExists(this, R.id.dest_choose_def_avatar_from_nav_menu)
            }

            R.id.v_abt_2 -> {
                navigateIfExists(this, R.id.dest_profile_privacy_settings_from_nav_menu)
            }
        }
    }
}

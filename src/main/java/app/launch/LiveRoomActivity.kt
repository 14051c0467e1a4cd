/*
 * Hosts ChatListFragment over an activity-scoped MomentFeedVM. It fills the view model with a user
 * id and feed type before adding the fragment.
 */
package app.launch

import android.os.Bundle
import androidx.activity.viewModels
import app.chat3.ChatListFragment
import app.model.UserSession
import app.navigation.getUserIdExtra
import app.ui.BaseActivity
import app.ui4.StatusBarHelper
import app.viewmodel.MomentFeedVM

class LiveRoomActivity : BaseActivity() {
    /**
     * Scoped to this activity, so the view model and its fields outlive configuration changes.
     */
    private val liveViewModel by viewModels<MomentFeedVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Uses the intent's user id, falling back to the signed-in user's id when the extra is
        // absent.
        liveViewModel.userIdx = intent.getUserIdExtra(UserSession.id)
        // The showcase lists that user's video moments (feed type 2), not the square's feed.
        liveViewModel.feedType = 2
        if (savedInstanceState == null) {
            replaceFragment(ChatListFragment())
        }
    }
}

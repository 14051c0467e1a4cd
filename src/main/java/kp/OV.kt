package kp

import android.os.Bundle
import androidx.activity.viewModels
import app.model.UserSession
import app.navigation.getUserIdExtra
import app.ui.BaseActivity
import app.ui4.StatusBarHelper
import app.viewmodel.UserCenterViewModel

/**
 * A user's page, started for the jump name "UserCenterActivity" (IntentRouter): the user of the
 * jump's "userId" param (the user's own page without it), the profile graph as a user's page opens it.
 */
class OV : BaseActivity() {
    private val viewModel by viewModels<UserCenterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        viewModel.userIdx = intent.getUserIdExtra(0L).takeIf { it != 0L } ?: UserSession.id
        BaseActivity.setupToolbar(this, 2131755012, 0, 8)
    }
}

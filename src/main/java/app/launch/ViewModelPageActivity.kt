/*
 * Gives the activity-scoped UserCenterViewModel a user id. It then builds a toolbar page whose
 * second resource id depends on the "type" extra.
 */
package app.launch

import android.os.Bundle
import androidx.activity.viewModels
import app.model.UserSession
import app.navigation.getIntExtraValue
import app.navigation.getUserIdExtra
import app.ui.BaseActivity
import app.ui4.StatusBarHelper
import app.viewmodel.UserCenterViewModel

class ViewModelPageActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read only once onCreate runs; a missing extra gives 0.
     */
    private val pageType by lazy { getIntExtraValue(0, "type", intent) }
    private val viewModel by viewModels<UserCenterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        val intent = intent
        var userIdx = intent.getUserIdExtra(UserSession.id)
        // An explicit 0 in the extra is treated like a missing extra, and both end as
        // UserSession.id, while 42 stays 42.
        if (userIdx == 0L) {
            userIdx = UserSession.id
        }

        viewModel.userIdx = userIdx
        // Only type 1 selects 2131296602; every other type, including the default 0, passes 0.
        val resId = pageType.let {
            if (it == 1) {
                2131296602
            } else {
                0
            }
        }
        BaseActivity.setupToolbar(this, 2131755012, resId, 8)
    }
}

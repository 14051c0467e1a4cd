package kp

import android.os.Bundle
import app.chat3.TaskFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The task page, started for the jump name "TaskActivity" (IntentRouter).
 */
class OP : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(TaskFragment())
        }
    }
}

/*
 * Shows a toolbar page: styles the status bar, then passes fixed resource ids to
 * BaseActivity.setupToolbar, and hosts no fragment.
 */
package app.launch

import android.os.Bundle
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

class AboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        BaseActivity.setupToolbar(this, 2131755008, 0, 12)
    }
}

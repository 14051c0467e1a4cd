package kp

import android.os.Bundle
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The settings, started for the jump name "SettingActivity" (IntentRouter): the settings graph
 * from its menu.
 */
class OY : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        BaseActivity.setupToolbar(this, 2131755011, 0, 8)
    }
}

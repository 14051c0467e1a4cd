/*
 * Builds a toolbar page whose second resource id is picked from the int "type" extra.
 */
package app.launch

import android.os.Bundle
import app.navigation.getIntExtraValue
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

class TypedPageActivity : BaseActivity() {
    /**
     * Lazy, so the intent is read in onCreate rather than at construction; a missing extra gives
     * 0.
     */
    val pageType by lazy { getIntExtraValue(0, "type", intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Type 4 picks 2131297154; any type other than 1, 4 or 0 passes 0.
        val resId = when (pageType) {
            1 -> 2131297160
            4 -> 2131297154
            0 -> com.bs.chat.R.id.visitors
            else -> 0
        }
        BaseActivity.setupToolbar(this, 2131755011, resId, 8)
    }
}

/*
 * Hosts a ConversationFragment under the styled status bar, and adds it only on first creation.
 */
package app.launch

import android.os.Bundle
import app.chat3.ChatFragment
import app.chat3.ConversationFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

class AgreementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // On recreation the fragment manager restores the earlier fragment, so a new one is needed
        // only when there is no saved state.
        if (savedInstanceState == null) {
            replaceFragment(ConversationFragment())
        }
    }
}

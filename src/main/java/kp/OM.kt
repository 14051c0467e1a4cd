package kp

import android.os.Bundle
import app.chat3.ConversationFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The chat, started for the jump name "ConversationActivity" (IntentRouter): the chat with the
 * user of the jump's "userId" param.
 */
class OM : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(ConversationFragment())
        }
    }
}

package kp

import android.os.Bundle
import app.speech.SpeechTechniqueListFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The image phrases, started for the jump name "FrequentPhrasesActivity " (IntentRouter): the
 * user's picture phrases, to add, view or delete.
 */
class PB : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(SpeechTechniqueListFragment())
        }
    }
}

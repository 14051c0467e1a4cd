/*
 * Hosts a VerificationFragment, using the light status bar variant instead of the default styling.
 */
package app.launch

import android.os.Bundle
import app.chat3.VerificationFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

class ImageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarLight(window, true)
        // Skipped on recreation, because the framework has already restored the fragment.
        if (savedInstanceState == null) {
            replaceFragment(VerificationFragment())
        }
    }
}

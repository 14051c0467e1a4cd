/*
 * Opens a WebPageFragment for the "url" extra, and hands the address over in the fragment's
 * arguments.
 */
package app.launch

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.chat3.WebPageFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

class WebViewActivity() : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Null when the extra is absent, and the null is stored in the arguments as it is.
        val url = intent.getStringExtra("url")
        if (savedInstanceState == null) {
            val instance: Fragment = WebPageFragment()
            val arguments = Bundle()
            arguments.putString("url", url)
            // Set before the fragment is added, and kept by the framework across recreation.
            instance.arguments = arguments
            replaceFragment(instance)
        }
    }
}

/*
 * Handles back presses from construction on, since it starts enabled. It steps back in the view's
 * history when it can, and otherwise finishes the host's activity, doing nothing if the host is
 * detached.
 */
package app.chat3

import androidx.activity.OnBackPressedCallback
import app.widget.ProgressView

class BackPressHandler(val webView: ProgressView, val host: WebPageFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        webView.apply {
            if (canGoBack()) {
                goBack()
            } else {
                host.activity?.finish()
            }
        }
    }

}

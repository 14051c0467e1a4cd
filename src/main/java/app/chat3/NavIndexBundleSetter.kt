package app.chat3

import android.os.Bundle

/**
 * Sets the "index" navigation argument (the opening tab of the pager destination) after feedback is
 * sent. The value 1 is inferred: the submitted feedback shows on the second tab.
 */
object NavIndexBundleSetter : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("index", 1)
    }
}

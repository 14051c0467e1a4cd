/*
 * Puts the integer 2 under key "type" in a navigation argument bundle.
 */
package app.chat3

import android.os.Bundle

/**
 * 为导航参数设置 type
 */
object BundleTypeSetter : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("type", 2)
    }
}

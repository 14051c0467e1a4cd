/*
 * Writes fixed arguments into a Bundle: type 0, minLimit 2 and maxLimit 30, replacing any earlier
 * values under those keys.
 */
package app.chat3

import android.os.Bundle

object PutRangeArgsAction : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("type", 0)
        bundle.putInt(
            "minLimit",
            2
        )
        bundle.putInt(
            "maxLimit",
            30
        )
    }
}

/*
 * Suppresses or resumes layout on a ViewGroup. From API 29 it calls suppressLayout directly; on
 * older versions it keeps trying until one NoSuchMethodError switches the attempt off for the rest
 * of the process.
 */
package transition

import android.annotation.SuppressLint
import android.os.Build
import android.view.ViewGroup

object ViewGroupUtils {
    @JvmField
    var suppressSupported = true

    @JvmStatic
    @SuppressLint("NewApi")
    fun ViewGroup.setLayoutSuppressed(suppressed: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.suppressLayout(suppressed)
        } else if (suppressSupported) {
            // Older platforms may lack the method; stop trying once it is missing.
            try {
                this.suppressLayout(suppressed)
            } catch (e: NoSuchMethodError) {
                suppressSupported = false
            }
        }
    }
}

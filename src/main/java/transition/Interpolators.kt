/*
 * Holds one shared LinearInterpolator, exposed to Java as a static field.
 */
package transition

import android.view.animation.LinearInterpolator

object Interpolators {
    @JvmField
    val LINEAR_INTERPOLATOR = LinearInterpolator()
}

package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp to pixel conversion with the system display density. */
object Dimens {

    @JvmStatic
    fun dp(value: Number): Int = (value.toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(value: Float): Int = dp(value as Number)

    @JvmStatic
    fun dp(value: Int): Int = dp(value as Number)

    @JvmStatic
    fun dpToPx(value: Float): Int = dp(value)

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)

    @JvmStatic
    fun dp2px(value: Float): Int = dp(value)

    @JvmStatic
    fun toPx(value: Float): Int = dp(value)

    /** Size of the floating gift/effect icon shown over an avatar: 60dp. */
    @JvmStatic
    fun iconSize(): Int = dp(60)
}

/*
 * Subclasses the wheel-picker address picker only to turn off its mask view.
 */
package dd

import androidx.fragment.app.FragmentActivity

class AddressPicker : com.github.gzuliyujiang.wheelpicker.AddressPicker {
    constructor(activity: FragmentActivity) : super(activity)

    override fun enableMaskView(): Boolean = false
}

/*
 * Binds stock gifts with an icon, a name and an "x"-prefixed count, and greys the icon when none
 * are left.
 */
package adapters

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.databinding.ViewDataBinding
import app.model.Gift
import adapter.ItemBindingAdapter
import app.binding.DialogTextBinding

class GiftStockAdapter(list: MutableList<Gift?>) : ItemBindingAdapter<ViewDataBinding, Any?>(
    2131493025, list
) {

    override fun bindItem(obj: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = obj as DialogTextBinding
        val g = item as Gift
        val u = g.icon
        b.contentButton.setImage(u)
        b.primaryText.text = g.name
        b.secondaryText.text = ("x" + g.giftNums)
        // A count of zero or below gets a zero-saturation filter. The else branch clears the
        // filter, because a recycled view would otherwise keep the grey icon from a previous item.
        if (g.giftNums <= 0) {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            b.contentButton.colorFilter = ColorMatrixColorFilter(cm)
        } else{
            b.contentButton.colorFilter = null
        }
    }
}

/*
 * Binds gift messages into a header-style row. The name always goes first, and the second and
 * third texts depend on whether the item is a goods entry or on its gift type. An item flagged for
 * auto-selection clicks its own row when it is bound.
 */
package adapters

import app.util.AppUtils

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.model.GiftGoods
import app.model.GiftMessage
import adapter.ItemBindingAdapter
import app.binding.HeaderBinding4

class GiftAdapter(list: ArrayList<GiftMessage?>) :
    ItemBindingAdapter<ViewDataBinding, Any?>(2131493091, list) {

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as HeaderBinding4
        val n = item as GiftMessage
        b.firstText.text = n.name
        val g = n.giftType
        // Goods items use the second text for their duration and the third for their count. Every
        // other item hides the second text.
        val d = n is GiftGoods
        b.secondText.isVisible = d
        if (d) {
            item as GiftGoods
            // A duration above 10000 uses a format string with no duration argument, so 10001 and
            // 50000 show the same text. A duration of 10000 or less is passed into the format.
            if (item.duration > 10000) {
                b.secondText.text = formatString(b, 2131952069)
            } else {
                b.secondText.text = formatString(b, 2131952042, item.duration)
            }
            b.thirdText.text = formatString(b, 2131952151, item.goodsCount)
        } else if (g == 3) {
            b.thirdText.text = formatString(b, 2131952783, AppUtils.formatNumber(n.price))
        } else if (n.giftType == 5) {
            b.thirdText.text = n.name
        } else {
            b.thirdText.text = formatString(b, 2131951936, AppUtils.formatNumber(n.price))
        }
        b.includeTitle.loadImage(n.hotIcon, false)
        // The flag is cleared after the click so that later rebinds of the same item do not click
        // again.
        if (n.isAutoSelect) {
            b.root.performClick()
            n.isAutoSelect = false
        }
    }
}

/*
 * Binds VipUserInfo values into call_info cards showing name, picture, online status, a like count
 * and a price line. The shared showFree flag switches all rows between the formatted price with
 * the audio-call label and a price of 0 with the free label.
 */
package adapters

import com.bs.chat.R
import adapter.ItemBindingAdapter
import androidx.databinding.ViewDataBinding
import app.binding.CallInfoBaseBinding
import app.model.VipUserInfo
import app.util.AppUtils

class PriceAdapter(dataList: List<Any?>)
    : ItemBindingAdapter<ViewDataBinding, Any?>(R.layout.call_info, dataList)
{
    /**
     * Read only inside convert, so a change reaches a row only when that row is bound again.
     */
    var showFree = false

    init
    {
        addChildIds(R.id.callView)
    }

    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val bind: CallInfoBaseBinding = binding as CallInfoBaseBinding
        val item = data as VipUserInfo

        bind.titleView.setText( item.myname )
        bind.contentIcon.setImage(item.smallpic)
        bind.labelOne.setText( formatString(bind, R.string.work_timeLabel, if (showFree) 0 else AppUtils.formatPrice(item.price) ) )
        bind.contentIcon2.setStatus(item.onlineStatus)
        bind.labelTwo.setText( "点赞数: " +  item.hotDegree )
        bind.labelThree.setText( if (showFree) R.string.price_free else R.string.call_audio )
    }
}

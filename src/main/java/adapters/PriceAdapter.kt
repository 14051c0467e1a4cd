package adapters

import com.bs.chat.R
import adapter.ItemBindingAdapter
import androidx.databinding.ViewDataBinding
import app.binding.CallInfoBaseBinding
import app.model.VipUserInfo
import util.toPriceValue

class PriceAdapter(dataList: List<Any?>)
    : ItemBindingAdapter<ViewDataBinding, Any?>(R.layout.call_info, dataList)
{
    /**
     * When true, every row shows a price of 0 and the free label instead of the item's price and
     * the audio-call label.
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

        bind.txt.setText( item.getMyname() )
        bind.callView.setImage(item.getSmallpic())
        bind.txt2.setText( formatString(bind, R.string.work_timeLabel, if (showFree) 0 else item.getPrice().toPriceValue() ) )
        bind.txt4.setStatus(item.getOnlineStatus())
        bind.txt5.setText( "点赞数: " +  item.getHotDegree() )
        bind.txt3.setText( if (showFree) R.string.price_free else R.string.call_audio )
    }
}

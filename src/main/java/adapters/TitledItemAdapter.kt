package adapters

import adapter.ItemBindingAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ListItemBinding2
import app.model.ShareItem
import com.hyphenate.helpdesk.R

class TitledItemAdapter(dataList: List<Any?>)
    : ItemBindingAdapter<ShareItem>(R.layout.list_item_2, dataList)
{
    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val bind: ListItemBinding2 = binding as ListItemBinding2
        val item = data as ShareItem
        val title: CharSequence? = item.getTitle()
        bind.txt.setText(title)
        bind.img.setImage(item.getIcon())

        val name = item.getName()
        // The name gets a leading plus, e.g. a name of "5" shows as "+5".
        val left = "+$name"
        bind.txt2.setText(left)

        // Status 1 picks the alternate colour for both texts and shows the subtitle; any other
        // status uses black and hides it.
        val ui = if (item.getStatus() == 1) getColor2(bind, 2131100348) else getColor2(bind, R.color.black)
        bind.txt.setTextColor(ui)
        bind.txt2.setTextColor(ui)

        bind.subtitleView
            .setVisibility(if (item.getStatus() == 1) View.VISIBLE else View.GONE)
    }
}

/*
 * Binds a ShareItem into a list_item_2 row with its title, its icon and its name shown as "+name".
 * Status 1 gives the title and footer one shared highlight color and shows the subtitle; any other
 * status uses black text and hides it.
 */
package adapters

import adapter.ItemBindingAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ListItemBinding2
import app.model.ShareItem
import com.bs.chat.R

class TitledItemAdapter(dataList: List<Any?>)
    : ItemBindingAdapter<ViewDataBinding, Any?>(R.layout.list_item_2, dataList)
{
    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val bind: ListItemBinding2 = binding as ListItemBinding2
        val item = data as ShareItem
        val title: CharSequence? = item.title
        bind.titleView.setText(title)
        bind.statusView.setImage(item.icon)

        val name = item.name
        val left = "+$name"
        bind.footerView.setText(left)

        // Both text colors and the subtitle visibility are set on every bind, so a recycled row
        // never keeps the other status's look.
        val ui = if (item.status == 1) bind.getColor(2131100348) else bind.getColor(R.color.black)
        bind.titleView.setTextColor(ui)
        bind.footerView.setTextColor(ui)

        bind.subtitleView
            .setVisibility(if (item.status == 1) View.VISIBLE else View.GONE)
    }
}

/*
 * Shows share items, each with its icon and a label made by formatting position + 1 into
 * format_birthplace. Every item whose status is not 1 is greyed out by a zero-saturation colour
 * matrix filter on the icon.
 */
package adapters

import adapter.ItemBindingAdapter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import app.binding.FooterBinding
import app.model.ShareItem
import com.bs.chat.R

class GrayIconAdapter(data: List<ShareItem>) :
    ItemBindingAdapter<FooterBinding, ShareItem>(R.layout.item_share, data)  {
    override fun bindItem(binding: FooterBinding, item: ShareItem, position: Int, payloads: List<Any>) {

        val textView = binding.labelText
        val str = binding.formatString(  R.string.format_birthplace , position+1 )
        textView.text = str

        val icon = item.icon
        val mx = binding.iconView
        mx.setImage( icon )

        if (item.status!=  1 ) {

            // 创建一个颜色矩阵对象
            val colorMatrix = ColorMatrix()

            // 将颜色矩阵设置为灰度
            colorMatrix.setSaturation(0f)

            // 将颜色滤镜应用到ImageView
            mx.colorFilter = ColorMatrixColorFilter(colorMatrix)
        } else {
            // Rows are recycled, so the filter must be cleared here; otherwise an item with status
            // 1 could keep the grey filter from an earlier row.
            mx.colorFilter = null
        }

    }
}

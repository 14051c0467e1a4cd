/*
 * Binds moment entries into a stats panel with a status indicator, the author's picture and name,
 * a formatted time, the text body and up to three photo thumbnails.
 */
package adapters

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.bs.chat.R
import app.model.Album2
import adapter.ItemBindingAdapter
import app.binding.StatsPanelBinding

class MomentAdapter(data: List<Album2?>) : ItemBindingAdapter<StatsPanelBinding, Album2?>(
    2131492926, data
) {

    init {
        addChildIds(R.id.iv_like, R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3)
    }

    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>?) {
        val b = binding as StatsPanelBinding
        val n = item as Album2
        val s = n.status
        val t = b.valueText
        val v = b.imageView
        // Status 0 shows the value text and hides the image. Status 1 and any other value hide the
        // text and show one of two drawables.
        if (s == 0) {
            t.isVisible = true
            v.isGone = true
        } else if (s == 1) {
            t.isVisible = false
            v.isVisible = true
            v.setImageResource(2131230867)
        } else {
            t.isVisible = false
            v.isVisible = true
            v.setImageResource(2131231114)
        }
        b.itemOne.setImage(n.smallpic)
        b.subtitleText.text = n.myname
        val s2 = formatString(b, 2131951789, n.addtime)
        b.labelText.text = s2
        b.titleText.text = n.explain
        val s4 = n.explain
        // The group holding the text is hidden when the explanation is null, empty or only
        // whitespace.
        b.statsGroup.isGone = s4.isNullOrBlank()
        // Each of the three photo views takes the file at the same index. With two files the third
        // view is hidden, and a null file list hides all three.
        for ((i, v3) in listOf(
            b.itemTwo,
            b.itemThree,
            b.itemFour
        ).withIndex()) {
            val p = n.files?.getOrNull(i)
            if (p == null) {
                v3.isVisible = false
            } else {
                v3.isVisible = true
                v3.setImage(p.url)
            }
        }
    }
}

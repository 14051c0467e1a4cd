/*
 * Applies the same keyword highlighting as KeywordHighlightAdapter to the titled layout: the small
 * picture goes to imageView and the colored content to labelView.
 */
package adapters

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.ViewDataBinding
import adapter.ItemBindingAdapter
import app.binding.TitledBinding
import app.model.FeedItem
import com.bs.chat.R
import java.util.ArrayList

class KeywordHighlightAltAdapter(list : ArrayList<FeedItem>) : ItemBindingAdapter<ViewDataBinding, FeedItem>(R.layout.titled, list) {
    override fun bindItem(
            binding: ViewDataBinding,
            item: FeedItem,
            position: Int,
            payloads: List<Any>
    ) {
        val binding = binding as TitledBinding
        val cc = item
        binding.imageView.setImage(cc.smallpic)
        val contextText = cc.content
        val text = SpannableString(contextText)
        // Each keyword is searched for once with indexOf, so a keyword that appears twice is
        // colored only where it first appears; a keyword absent from the content adds no span.
        cc.highlight.forEach {
            val s = it
            val i = contextText.indexOf(s)
            if (i != -1) {
                text.setSpan(ForegroundColorSpan(Color.parseColor("#FFF050")), i, i+s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        val contentTextView = binding.labelView
        contentTextView.text = text
    }
}

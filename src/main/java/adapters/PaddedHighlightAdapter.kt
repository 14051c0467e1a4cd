/*
 * Highlights keywords in feed items like the other highlight adapters, but on the gift message
 * layout, and shows one row more than there are items. getItemCount adds a trailing row and
 * getItem maps that last position back to the first item, so the list ends by repeating its first
 * entry.
 */
package adapters

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.ViewDataBinding
import adapter.ItemBindingAdapter
import app.binding.GiftMessageBaseBinding
import app.model.FeedItem
import com.bs.chat.R

class PaddedHighlightAdapter(data : List<FeedItem>) : ItemBindingAdapter<ViewDataBinding, FeedItem>(R.layout.user_gif, data) {

    override fun getItem(position: Int): FeedItem {
        // With 3 items, positions 0 to 2 return themselves and position 3 returns item 0.
        return (super.getItem(if(position == data.size) 0 else position))
    }

    override fun bindItem(
            binding: ViewDataBinding,
            item: FeedItem,
            position: Int,
            payloads: List<Any>
    ) {
        val binding = binding as GiftMessageBaseBinding
        val data = item

        val avatarView = binding.avatar
        avatarView.setImage(data.smallpic)

        val contextText = data.content
        val text = SpannableString(contextText)
        data.highlight.forEach {
            val s = it
            val i = contextText.indexOf(s)
            if (i != -1) {
                text.setSpan(ForegroundColorSpan(Color.parseColor("#FFF050")), i, i+s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        val contentTextView = binding.messageText
        contentTextView.text = text
    }

    // one extra trailing item that shows the first entry again
    override fun getItemCount(): Int {
        val c = super.getItemCount()
        return if(c > 0) c+1 else c
    }
}

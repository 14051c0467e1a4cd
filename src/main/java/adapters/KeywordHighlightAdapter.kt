/*
 * Shows each feed item's small picture, plus its content text with the highlight keywords colored.
 */
package adapters

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.ViewDataBinding
import adapter.ItemBindingAdapter
import app.binding.UserTextBinding
import app.model.FeedItem
import com.bs.chat.R

class KeywordHighlightAdapter(data : List<FeedItem>) : ItemBindingAdapter<ViewDataBinding, FeedItem>(R.layout.user_text, data) {
    override fun bindItem(
            binding: ViewDataBinding,
            item: FeedItem,
            position: Int,
            payloads: List<Any>
    ) {
        val binding = binding as UserTextBinding
        val data = item
        val avatarView = binding.avatarView
        avatarView.setImage(data.smallpic)

        val contextText = data.content
        val text = SpannableString(contextText)
        // Only the first occurrence of each keyword is colored, with one fixed color, and keywords
        // missing from the content are skipped. For the content "a cat sat" and the keyword "at",
        // only characters 3 to 5 are colored.
        data.highlight.forEach {
            val s = it
            val i = contextText.indexOf(s)
            if (i != -1) {
                text.setSpan(ForegroundColorSpan(Color.parseColor("#FFF050")), i, i+s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        val contentTextView = binding.nameText
        contentTextView.text = text
    }
}

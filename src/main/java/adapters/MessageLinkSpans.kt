package adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.navigation.openWebView
import org.json.JSONObject

/**
 * A highlighted part of a chat message (one entry of the message's attach.android array): a tap
 * opens the entry's "url" in the in-app web page. The colour comes from the ForegroundColorSpan set
 * next to it, so this span only drops the underline.
 */
open class TextImageLinkSpan(private val binding: ViewDataBinding, private val json: JSONObject) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = json.optString("url")
        if (url.isNotBlank()) {
            binding.root.context.openWebView(url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

/** The same link behaviour for the highlighted parts of a tip row. */
class TipLinkSpan(binding: ViewDataBinding, json: JSONObject) : TextImageLinkSpan(binding, json)

/**
 * Tap on one quick-reply text: handed to the adapter's child click listener with the row's
 * position; the text view's tag holds the reply to send.
 */
class QuickReplyClickListener(
    private val adapter: MessageAdapter2,
    private val textView: TextView,
    private val holder: BindingViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position != -1) {
            adapter.childClickListener?.onItemClick(position, textView)
        }
    }
}

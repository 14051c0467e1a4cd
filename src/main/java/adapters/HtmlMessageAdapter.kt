/*
 * Binds conversations into one-line titles rendered from HTML. The sender name (the session's
 * nickname for the user's own messages) and the message text are escaped, inserted into one of two
 * format strings and parsed with Html.fromHtml.
 */
package adapters

import android.text.Html
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import adapter.ItemBindingAdapter
import app.binding.TitleBaseBinding2
import app.model.Conversation
import app.model.UserSession
import com.bs.chat.R
import java.util.ArrayList

class HtmlMessageAdapter(data : ArrayList<Conversation>) : ItemBindingAdapter<ViewDataBinding, Conversation>(R.layout.title_base_2, data) {
    override fun bindItem(binding: ViewDataBinding, item: Conversation, position: Int, payloads: List<Any>) {
        val binding = binding as TitleBaseBinding2

        val data = item
        val name = if (data.fromMe()) {
                UserSession.nickname
            }
            else data.otherName
        val text =
                if (data.fromMe()) {
                    getString(binding, R.string.msg_html_from_me, htmlEncode(name), htmlEncode(data.text))
                }
                else {
                    getString(binding, R.string.msg_html_from, htmlEncode(name), htmlEncode(data.text))
                }
        val titleView = binding.titleText
        titleView.text = Html.fromHtml(text)
    }

    /**
     * Null stays null; any other value is turned into a string with its HTML special characters
     * escaped, so markup in names or messages shows as plain text.
     */
    private fun htmlEncode(value: Any?): String? = value?.let { TextUtils.htmlEncode(it.toString()) }
}

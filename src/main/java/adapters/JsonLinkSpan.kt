/*
 * A clickable, underlined text span that turns its JSON object into an Intent through IntentRouter
 * and starts it from the binding root's context. A null Intent makes the click do nothing.
 */
package adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.binding.FormBinding
import app.ui4.IntentRouter
import org.json.JSONObject

class JsonLinkSpan(private val holder: FormBinding,
                   private val json: JSONObject)
    : ClickableSpan()
{
    override fun onClick(widget: View)
    {
        val context = holder.root.context
        val intent = IntentRouter.buildIntent(context, json)
        if (intent != null)
            context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint)
    {
        ds.isUnderlineText = true
    }
}

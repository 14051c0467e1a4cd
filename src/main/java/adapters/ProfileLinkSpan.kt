/*
 * Underlined clickable span for a SingleTextBinding2 row. A click asks IntentRouter to build an
 * Intent from the JSON object and starts it from the root view's context, or does nothing if no
 * Intent comes back.
 */
package adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.binding.SingleTextBinding2
import app.ui4.IntentRouter
import org.json.JSONObject

class ProfileLinkSpan(private val holder: SingleTextBinding2,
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

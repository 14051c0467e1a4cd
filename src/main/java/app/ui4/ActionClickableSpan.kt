/*
 * Text span that runs its stored action when tapped and leaves the link text without an underline.
 */
package app.ui4

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(@JvmField val action: () -> Any?) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.setUnderlineText(false)
    }
}

package app.ui4

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlin.jvm.functions.Function0

class ActionClickableSpan(@JvmField val action: Function0<Unit>) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.setUnderlineText(false)
    }
}

package app.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView for chat texts with clickable spans. Its LocalLinkMovementMethod is shared by all such
 * views (created once, kept in [LocalLinkMovementMethod.instance]).
 */
class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    class LocalLinkMovementMethod : LinkMovementMethod() {
        companion object {
            @JvmStatic
            var instance: LocalLinkMovementMethod? = null
        }
    }
}

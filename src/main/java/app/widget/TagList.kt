package app.widget

import android.content.Context
import android.util.AttributeSet

/** The user's tags on the profile page, laid out in wrapping rows. */
class TagList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FlowLayout(context, attrs)

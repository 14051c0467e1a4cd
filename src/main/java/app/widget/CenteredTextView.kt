/*
 * A small centered label whose color, 10 sp text size and 3 dp / 4 dp horizontal padding are set
 * in init, which runs after the superclass has applied XML attributes and so overrides them.
 */
package app.widget

import com.bs.chat.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import java.util.Calendar
import app.util.Dimens

class CenteredTextView(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs, 0) {

    init {
        setTextColor(resources.getColor(R.color.secondary))
        setTextSize(10F)
        gravity = Gravity.CENTER
        setPadding(Dimens.dpToPx(3F), 0, Dimens.dpToPx(4F), 0)
        Calendar.getInstance()
    }

}

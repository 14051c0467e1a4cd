package app.picker

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView

/**
 * A picker view of one or more wheels: it inflates [getLayoutId], lets the subclass find its views
 * and read its attributes, and tells [onWheelSelected] when the user selects on a wheel.
 */
abstract class BasePickerView(activity: Activity) : LinearLayout(activity) {

    init {
        View.inflate(activity, getLayoutId(), this)
        findViews(activity)
        initAttributes(activity, null)
        for (wheel in getWheelViews()) {
            wheel.setOnSelectedRunnable { onWheelSelected(wheel, wheel.currentPosition) }
        }
    }

    protected abstract fun findViews(context: Context)

    protected abstract fun getWheelViews(): List<WheelView>

    protected abstract fun initAttributes(context: Context, attrs: AttributeSet?)

    protected abstract fun getLayoutId(): Int

    protected abstract fun onWheelSelected(wheelView: WheelView, position: Int)
}

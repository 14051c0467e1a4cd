/*
 * Shows one WheelView for choosing an option, passing data and default selection to it and pulling
 * any pick above the user's charm level back. initAttributes writes to labelView, so it needs
 * findViews to have run first.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.callback.OptionSelectedCallback
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelview.widget.WheelView
import dd.SinglePicker
import app.model.PriceSettings.PriceTier
import app.model.UserSession
import com.bs.chat.R

open class OptionPickerView(activity: Activity) : BasePickerView(activity) {

    private var listener: OnOptionSelectedListener? = null

    /**
     * Set in findViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var wheelView: WheelView
        private set

    lateinit var labelView: TextView
        private set

    override fun findViews(context: Context) {
        this.wheelView = requireViewById(R.id.wheel_option_single)
        this.labelView = requireViewById(R.id.tv_label_single)
    }

    override fun getWheelViews(): List<WheelView> {
        return listOf(wheelView)
    }

    override fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.OptionPickerView)
        // The label text comes from the first attribute of the OptionPickerView styleable.
        labelView.setText(array.getString(0))
        array.recycle()
    }

    /**
     * The listener must be an OptionSelectedCallback, or onWheelSelected throws
     * ClassCastException.
     */
    open fun setOnOptionSelectedListener(listener: OnOptionSelectedListener?) {
        this.listener = listener
    }

    open fun setData(data: List<*>?) {
        wheelView.setData(data)
    }

    open fun setDefaultValue(value: Any?) {
        wheelView.setDefaultValue(value)
    }

    open fun setDefaultPosition(position: Int) {
        wheelView.setDefaultPosition(position)
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_picker_option_single
    }

    override fun onWheelSelected(wheelView: WheelView, position: Int) {
        listener?.let {
            val value = this.wheelView.getItem<Any?>(position)
            // The callback's target must be a list of PriceTier and its argument a SinglePicker;
            // any other types throw.
            val callback = it as OptionSelectedCallback
            val data = callback.target as List<*>
            val pickerView: OptionPicker = callback.argument as SinglePicker
            val priceSettings = value as PriceTier
            // A level above the user's own moves the picker back to the last allowed one
            if (priceSettings.charmLevel > UserSession.charmLevel) {
                // With levels 0, 2, 5, 8 and a user level of 4, picking 8 finds index 1, the last
                // tier at or below 4.
                val pos = data.indexOfLast { each ->
                    val item = each as PriceTier
                    item.charmLevel <= UserSession.charmLevel
                }
                // If no tier is allowed the index is -1 and the picker is left where it is.
                if (pos != -1) {
                    pickerView.wheelLayout.setDefaultPosition(pos)
                }
                return
            }
        }
    }

}

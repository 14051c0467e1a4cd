package app.callback

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

/**
 * The option-selected listener of a picker: [target] is the option list it shows and [argument]
 * the picker. app.picker.OptionPickerView's onWheelSelected does the handling with both, so a
 * selection passed here directly changes nothing.
 */
class OptionSelectedCallback(val target: Any?, val argument: Any?) : OnOptionSelectedListener {
    override fun onOptionSelected(position: Int, item: Any?) {
    }
}

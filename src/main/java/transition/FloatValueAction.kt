/*
 * A function object that ignores the controller it is given and passes its stored value to the
 * host's applyValue.
 */
package transition

import androidx.core.view.WindowInsetsAnimationControllerCompat as WindowController

class FloatValueAction(
    val host: ImeScrollHelper,
    val value: Float
) : (WindowController) -> Unit {
    override fun invoke(controller: WindowController) {
        host.applyValue(value)
    }
}

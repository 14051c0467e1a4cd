package app.insets

import app.map.NestedScrollContainer
import k0.y0_2
import kotlin.jvm.internal.Lambda

class ResetOnClickAction(private val controller: NestedScrollContainer) : Lambda<Unit>(1), (y0_2) -> Unit {

    override fun invoke(it: y0_2) {
        controller.imeHelper.setState(0)
    }
}

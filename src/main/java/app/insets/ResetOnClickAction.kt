package app.insets

import app.map.NestedScrollContainer
import androidx.core.view.WindowInsetsAnimationControllerCompat
import transition.ViewGroupUtils
import kotlin.jvm.internal.Lambda

class ResetOnClickAction(private val controller: NestedScrollContainer) : Lambda<Unit>(1), (WindowInsetsAnimationControllerCompat) -> Unit {

    /** The IME control request is ready: layout of the container may resume. */
    override fun invoke(it: WindowInsetsAnimationControllerCompat) {
        with(ViewGroupUtils) { controller.setLayoutSuppressed(false) }
    }
}

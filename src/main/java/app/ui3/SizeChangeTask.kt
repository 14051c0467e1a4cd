package app.ui3

import app.widget.AspectFrameLayout

/** Posted by AspectFrameLayout after a size change: fits its first child to the new size. */
class SizeChangeTask(private val layout: AspectFrameLayout, private val width: Int, private val height: Int) : Runnable {
    override fun run() {
        val child = layout.getChildAt(0) ?: return
        AspectFrameLayout.fitAspectRatio(child, width, height)
    }
}

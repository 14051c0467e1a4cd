/*
 * A FrameLayout that, each time its size changes and it has a child, posts a SizeChangeTask with
 * the new size to run later on the UI thread instead of inside the layout pass. The companion
 * fitAspectRatio sizes a view to cover a given area at a 9:16 ratio and centers the overflow with
 * negative translation.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui3.SizeChangeTask

class AspectFrameLayout(context: Context, set: AttributeSet?): FrameLayout(context, set, 0) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (childCount == 0) return
        post(SizeChangeTask(this, w, h))
    }

    companion object {

        /**
         * Enlarges [view] relative to a 9:16 reference ratio and centers
         * the overflowing side with a negative translation.
         */
        @JvmStatic
        fun fitAspectRatio(view: View, width: Int, height: Int) {
            val ratio = when {
                // The ratio is always short side over long side, so it is at most 1 in either
                // orientation.
                width < height -> width * 1F / height
                else -> height * 1F / width
            }
            val targetRatio = 9F / 16F
            val contentWidth: Int
            val contentHeight: Int
            when {
                // Wider than 9:16 grows height: 1080x1800 gives ratio 0.6, height 0.6/0.5625*1800
                // = 1920 and translationY -60.
                ratio - targetRatio > 1e-5 -> {
                    contentWidth = width
                    contentHeight = (ratio / targetRatio * height).toInt()
                }
                // Narrower grows width: 1080x2400 gives ratio 0.45, width 0.5625/0.45*1080 = 1350
                // and translationX -135; differences within 1e-5 keep the size unchanged.
                targetRatio - ratio > 1e-5 -> {
                    contentWidth = (targetRatio / ratio * width).toInt()
                    contentHeight = height
                }
                else -> {
                    contentWidth = width
                    contentHeight = height
                }
            }
            view.translationY = if (contentHeight > height) (height - contentHeight) / 2F else 0F
            view.translationX = if (contentWidth > width) (width - contentWidth) / 2F else 0F
            val layoutParams = view.layoutParams
            layoutParams.width = contentWidth
            layoutParams.height = contentHeight
            view.layoutParams = layoutParams
        }

    }

}

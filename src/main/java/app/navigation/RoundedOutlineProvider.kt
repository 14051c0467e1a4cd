/*
 * Gives a view a rounded-rectangle outline over its full current width and height with a fixed
 * corner radius, recomputed from the view's size each time the outline is queried; it clips only
 * when the view has clipToOutline set.
 */
package app.navigation

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

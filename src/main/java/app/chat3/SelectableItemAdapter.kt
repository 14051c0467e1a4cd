/*
 * Lets every image item be dragged except a trailing Int entry; if the last item is not an Int,
 * all positions are movable.
 */
package app.chat3

import app.speech.FeedbackFragment
import app.ui3.DragSortCallback

class SelectableItemAdapter(private val fragment: FeedbackFragment, objectArray: ArrayList<Any>) : DragSortCallback(objectArray) {
    
    override fun isMovablePosition(position: Int): Boolean {
        return position < fragment.imageItems.size.dec() || fragment.imageItems.last() !is Int
    }
    
}

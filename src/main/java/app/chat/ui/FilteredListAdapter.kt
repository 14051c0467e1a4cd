/*
 * Lets every position be dragged except the last index onward when the last selected media entry
 * is an Int.
 */
package app.chat.ui

import app.ui3.DragSortCallback

class FilteredListAdapter(
    private val activity: AddDynamicFragment,
    data: ArrayList<Any>
) :
    DragSortCallback(data) {
    override fun isMovablePosition(position: Int): Boolean {
        return position < activity.selectedMedia.lastIndex
                || activity.selectedMedia.last() !is Int
    }
}

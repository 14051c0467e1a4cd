package app.chat3

import app.ui3.DragSortCallback

class TailAwareAdapter(
    @PublishedApi
    internal val host: ReportFragment,
    list: ArrayList<Any>,
) : DragSortCallback(list) {

    /**
     * With items [a, b, 5], positions 0 and 1 can be dragged but 2 cannot. With [a, b, c], all
     * three can.
     */
    override fun isMovablePosition(position: Int): Boolean {
        val selectedItems = host.selectedItems
        // Only the trailing entry, when it is an Int, is excluded.
        return position < selectedItems.lastIndex || selectedItems.lastOrNull() !is Int
    }
}

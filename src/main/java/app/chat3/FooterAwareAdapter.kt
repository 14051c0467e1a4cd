package app.chat3

import app.ui3.DragSortCallback

class FooterAwareAdapter(
    @PublishedApi
    internal val host: ComplaintFragment,
    list: ArrayList<Any>
) : DragSortCallback(list) {

    /**
     * With pictures [a, b, 5], positions 0 and 1 can be dragged but 2 cannot. With [a, b, c], all
     * three can.
     */
    override fun isItemDraggable(position: Int): Boolean {
        val pictures = host.pictures

        // Only the trailing entry, when it is an Int, is excluded.
        return position < pictures.lastIndex || pictures.lastOrNull() !is Int
    }
}

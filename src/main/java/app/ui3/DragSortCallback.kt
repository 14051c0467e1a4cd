/*
 * Drives drag-to-reorder for a RecyclerView backed by the items list, with swiping turned off.
 * getMovementFlags and canDropOver ask isMovablePosition which positions take part, and
 * chooseDropTarget picks a target in the drag direction. onMove tells the adapter about each step
 * and then mirrors it into items. onSelectedChanged enlarges the dragged view and keeps its holder
 * until the drag goes idle, when the scale is reset.
 */
package app.ui3

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.Collections
import kotlin.math.abs

open class DragSortCallback(val items: ArrayList<*>) : ItemTouchHelper.Callback() {
    
    /**
     * Holds the dragged holder because the idle callback can arrive without one, and the scale-up
     * must still be undone.
     */
    var selectedHolder: RecyclerView.ViewHolder? = null
    // Every item counts as a drop candidate; chooseDropTarget picks among them by direction.
    override fun getBoundingBoxMargin(): Int {
        return 5000
    }


    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) {
        when {
            actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null -> {
                selectedHolder = viewHolder
                viewHolder.itemView.animate().scaleX(1.15f).scaleY(1.15f).setDuration(100).start()
            }

            // The scale is restored only if a drag began, and the field is then cleared so a
            // second idle call does nothing.
            actionState == ItemTouchHelper.ACTION_STATE_IDLE -> {
                selectedHolder?.let {
                    it.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    selectedHolder = null
                }
            }
        }
    }

    /**
     * Decides which adapter positions may move or receive a drop; the base body throws, so a
     * subclass used here must override it.
     */
    open fun isMovablePosition(position: Int): Boolean {
        throw NullPointerException()
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return isMovablePosition(target.bindingAdapterPosition)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val adapter = recyclerView.adapter
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // A holder that is no longer bound reports NO_POSITION, and returning false tells
        // ItemTouchHelper that no move happened.
        if (adapter == null || fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }

        adapter.notifyItemMoved(fromPosition, toPosition)

        // Adjacent swaps shift the dragged item one slot at a time: moving 1 to 4 swaps (1,2),
        // (2,3) and (3,4), and the items between move back by one.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }

        return true
    }

    override fun chooseDropTarget(
        viewHolder: RecyclerView.ViewHolder,
        swipeDirs: MutableList<RecyclerView.ViewHolder>,
        dX: Int,
        dY: Int
    ): RecyclerView.ViewHolder? {
        // dX and dY are the dragged view's current left and top, so currentLeft and currentTop are
        // its offset from its laid-out spot, and their signs decide which direction checks run.
        val currentRight = dX + viewHolder.itemView.width
        val currentBottom = dY + viewHolder.itemView.height
        val currentLeft: Int = dX - viewHolder.itemView.left
        val currentTop: Int = dY - viewHolder.itemView.top
        var winner: RecyclerView.ViewHolder? = null
        var maxScore = -1
        // 在拖动方向上选出偏移量最大的目标
        for (i in 0 until swipeDirs.size) {
            val swap = swipeDirs[i]!!
            // On a leftward drag, a candidate qualifies once the dragged left edge passes a third
            // of the way into it: left 100, width 90 and dX 120 give toLeft 10, which scores 10.
            if (currentLeft < 0) {
                val toLeft = swap.itemView.left - dX + swap.itemView.width / 3
                if (toLeft > 0 && swap.itemView.left < viewHolder.itemView.left && (currentTop > 0 && swap.itemView.bottom >= viewHolder.itemView.bottom || currentTop < 0 && swap.itemView.top >= viewHolder.itemView.top)) {
                    val score = abs(toLeft)
                    if (score > maxScore) {
                        maxScore = score
                        winner = swap
                    }
                }
            }
            // The right, up and down checks mirror the left one, each using a third of the
            // candidate's width or height and requiring the candidate to lie beyond the dragged
            // item in that direction.
            if (currentLeft > 0) {
                val toRight = swap.itemView.right - currentRight - swap.itemView.width / 3
                if (toRight < 0 && swap.itemView.right > viewHolder.itemView.right && (currentTop > 0 && swap.itemView.bottom >= viewHolder.itemView.bottom || currentTop < 0 && swap.itemView.top >= viewHolder.itemView.top)) {
                    val score = abs(toRight)
                    if (score > maxScore) {
                        maxScore = score
                        winner = swap
                    }
                }
            }
            if (currentTop < 0) {
                val toTop = swap.itemView.top - dY + swap.itemView.height / 3
                if (toTop > 0 && swap.itemView.top < viewHolder.itemView.top && (currentLeft > 0 && swap.itemView.right >= viewHolder.itemView.right || currentLeft < 0 && swap.itemView.left >= viewHolder.itemView.left)) {
                    val score = abs(toTop)
                    if (score > maxScore) {
                        maxScore = score
                        winner = swap
                    }
                }
            }
            if (currentTop > 0) {
                val toBottom = swap.itemView.bottom - currentBottom - swap.itemView.height / 3
                if (toBottom < 0 && swap.itemView.bottom > viewHolder.itemView.bottom && (currentLeft > 0 && swap.itemView.right >= viewHolder.itemView.right || currentLeft < 0 && swap.itemView.left >= viewHolder.itemView.left)) {
                    val score = abs(toBottom)
                    if (score > maxScore) {
                        maxScore = score
                        winner = swap
                    }
                }
            }
        }
        // The highest score in any direction wins, ties go to the earlier candidate, and null
        // means no drop on this frame.
        return winner
    }

    /**
     * Swiping is also off in getMovementFlags, so onSwiped has no work to do.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    fun h() {}

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        val position = viewHolder.bindingAdapterPosition

        // 如果位置有效且可移动，设置拖动和滑动方向
        if (position != RecyclerView.NO_POSITION && isMovablePosition(position)) {
            val layoutManager = recyclerView.layoutManager
            // Grids drag in all four directions, and linear lists only along their scroll axis; a
            // null or non-scrolling manager gets no drag flags.
            val dragFlags: Int = when {
                layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager -> {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                }

                layoutManager?.canScrollHorizontally() == true -> {
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                }

                layoutManager?.canScrollVertically() == true -> {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }

                else -> 0
            }
            val swipeFlags = 0 // 禁用滑动删除
            // 拖动方向放在拖动状态位，滑动方向放在滑动状态位，空闲状态位包含两者
            return (dragFlags shl 16) or (swipeFlags shl 8) or (swipeFlags or dragFlags)
        } else {
            // Unbound or fixed positions return 0, so ItemTouchHelper never starts a drag on them.
            return 0
        }
    }
}

package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The small menu a long-pressed comment opens at the press point: one row per entry, over
 * [parent]'s window. A tap on a row reports its index and view to the listener and closes it.
 */
class BottomDialog(context: Context?, private val parent: View) : PopupWindow(context) {

    /** Told which row was chosen (its index and view). */
    fun interface DialogDismissListener {
        fun onDismiss(position: Int, view: View)
    }

    private val items = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    private var listener: DialogDismissListener? = null

    init {
        contentView = items
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    /** Adds a row labelled [text]. */
    fun addItem(text: String) {
        val position = items.childCount
        val row = TextView(items.context).apply {
            this.text = text
            setTextColor(Color.BLACK)
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad * 2, pad, pad * 2, pad)
        }
        row.setOnClickListener { v ->
            dismiss()
            listener?.onDismiss(position, v)
        }
        items.addView(row)
    }

    /** A menu of a single row: [text] is that row. */
    fun setTitle(text: String) = addItem(text)

    /** Shows the menu with its top left corner at [point] (screen coordinates). */
    fun showAt(point: Point) {
        showAtLocation(parent, Gravity.NO_GRAVITY, point.x, point.y)
    }

    fun setAnchor(point: Point) = showAt(point)

    fun setOnItemClickListener(listener: DialogDismissListener?) {
        this.listener = listener
    }

    fun setOnConfirmListener(listener: DialogDismissListener?) = setOnItemClickListener(listener)
}

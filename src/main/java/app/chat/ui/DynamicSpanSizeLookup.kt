/*
 * Makes position 6 span two grid columns and every other position one.
 */
package app.chat.ui

import androidx.recyclerview.widget.GridLayoutManager

class DynamicSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (position == 6) 2 else 1
    }

}

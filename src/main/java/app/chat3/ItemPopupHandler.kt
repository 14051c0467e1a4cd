/*
 * Highlights the touched view grey and opens a bottom dialog at the given point with a single
 * follow-request item. DismissBackgroundListener2 receives the same view for dismissal. A click is
 * handed to MenuActionListener with both indices.
 */
package app.chat3

import android.graphics.Color
import android.graphics.Point
import android.view.View
import app.binding.ExpandableBaseBinding
import app.dialog.BottomDialog
import com.bs.chat.R

class ItemPopupHandler(
    internal val binding: ExpandableBaseBinding,
    internal val fragment: ChatListFragment,
) : (
    Int,
    Int,
    View,
    Point
) -> Unit {

    override fun invoke(
        maxIndex: Int,
        minIndex: Int,
        v: View,
        location: Point,
    ) {
        // The grey set here stays until other code resets it.
        v.setBackgroundColor(Color.parseColor("#DDDDDD"))

        val django = fragment

        BottomDialog(django.context, binding.root).apply {
            setOnDismissListener(DismissBackgroundListener2(1, v))

            addItem(django.getString(R.string.string_apply_follow))

            showAt(location)

            // The click listener is attached after showAt and keeps maxIndex and minIndex for the
            // chosen item.
            setOnItemClickListener(MenuActionListener(maxIndex, minIndex, django))
        }
    }
}

/*
 * Callback for a loaded moment list on the chat page. It stops the refresh and loading indicators
 * and expands the card only when the list has items. The first call builds a DynamicAdapter whose
 * click, comment and image listeners go to the chat fragment; later calls only refresh the
 * existing adapter.
 */
package app.chat3

import android.graphics.Color
import adapters.DynamicAdapter
import app.binding.ExpandableCardBinding
import app.dialog.BottomDialog
import com.bs.chat.R

class ListLoadedHandler2(
    private val binding: ExpandableCardBinding,
    private val handler: ChatFragment
) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        with(binding) {
            // Within the list view, `handler` would name the view's own Handler: the fragment is meant.
            val handler = this@ListLoadedHandler2.handler
            footerView.isRefreshing = false
            with(detailView) {
                setLoading(false)
                // For example, an empty list collapses the card.
                binding.setExpanded(items.isNotEmpty())
                // The adapter is built once, and any later call takes the notifyDataSetChanged
                // branch.
                if (adapter == null) {
                    // The cast is unchecked, so elements that are not Moment fail only when the
                    // adapter reads them.
                    setAdapter(DynamicAdapter(items as List<app.model.Moment>).apply {
                        childClickListener = handler
                        clickListener = handler
                        commentListener = ReplyCallback(handler)
                        // The tapped view turns grey before the dialog opens, and the dismiss
                        // listener is given that same view.
                        imageClickListener = { p, c, v, r -> v.setBackgroundColor(Color.parseColor("#DDDDDD"))
                            BottomDialog(handler.context, binding.root).run {
                                setOnDismissListener(DismissBackgroundListener(v))
                                setTitle(handler.getString(R.string.hint_edit))
                                setAnchor(r)
                                // Confirming hands the tapped position and item to
                                // PageActionListener with the fragment.
                                setOnConfirmListener(PageActionListener(p, c, handler))
                            } } })
                }
                else adapter?.notifyDataSetChanged()
            }
        }
    }
}

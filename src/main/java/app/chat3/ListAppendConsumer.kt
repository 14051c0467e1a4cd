/*
 * On each Long tick, appends a feed item to a list by cycling through a fixed source list, then
 * notifies the second list view and scrolls it to the tick's position.
 */
package app.chat3

import app.binding.AbstractListBinding
import app.model.FeedItem
import io.reactivex.rxjava3.functions.Consumer

class ListAppendConsumer<T>(private val data: List<FeedItem>,
                            private val items: MutableList<FeedItem>,
                            private val binding: AbstractListBinding): Consumer<Long> {
    @Override
    override fun accept(t: Long) {
        // The modulo makes the source repeat; with data of size 3, tick 4 appends data[1].
        items.add(data[(t % data.size).toInt()])
        binding.apply {
            secondListView.adapter?.notifyItemInserted(t.toInt())
            secondListView.scrollToPosition(t.toInt())
        }

    }
}

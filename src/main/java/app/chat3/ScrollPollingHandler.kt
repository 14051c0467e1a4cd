/*
 * Sets up two lists from a PositionConfig. The first gets a KeywordHighlightAdapter built from the
 * fixed position. The second gets a KeywordHighlightAltAdapter over a list that starts empty. A
 * timer built by y8.d_2.c and bound to the fragment by od.a_2.f0 feeds ListAppendConsumer, which
 * receives the scroll position, that same list and the binding.
 */
package app.chat3

import androidx.recyclerview.widget.RecyclerView
import adapters.KeywordHighlightAdapter
import adapters.KeywordHighlightAltAdapter
import app.binding.AbstractListBinding
import app.model.PositionConfig
import java.util.concurrent.TimeUnit

class ScrollPollingHandler(private val binding: AbstractListBinding, private val fragment: AnimatedListFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val config = value as PositionConfig
        val listBinding = binding
        val primaryAdapter = KeywordHighlightAdapter(config.getFixedPosition())
        var mainList: RecyclerView = listBinding.listView
        mainList.adapter = primaryAdapter
        val initialPosition = config.getScrollPosition()
        val frag = fragment
        // mappedList is shared by the second adapter and ListAppendConsumer, so the adapter shows
        // whatever that consumer stores in it.
        val mappedList = ArrayList<Boolean>()
        val secondaryAdapter = KeywordHighlightAltAdapter(mappedList)
        mainList = listBinding.secondListView
        mainList.adapter = secondaryAdapter
        // Ticks every 3 s after a 400 ms delay while the fragment is alive
        val timer = y8.d_2.c(400L, 3000L, TimeUnit.MILLISECONDS, r9.a_2.a)
        od.a_2.f0(timer, frag).a(ListAppendConsumer(initialPosition, mappedList, listBinding))
    }
}

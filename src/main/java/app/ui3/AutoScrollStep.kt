/*
 * Every Rx emission, whatever its value, smooth-scrolls the tab bar to one past its first visible
 * position.
 */
package app.ui3

import androidx.recyclerview.widget.LinearLayoutManager
import app.widget.TabBarView
import io.reactivex.rxjava3.functions.Consumer

class AutoScrollStep<T>(val recyclerView: TabBarView?) : Consumer<Any> {
    override fun accept(aLong: Any) {
        recyclerView!!.smoothScrollToPosition((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() + 1)
    }
}

package app.ui3

import androidx.recyclerview.widget.LinearLayoutManager
import app.widget.TabBarView
import b9.b_2

class AutoScrollStep<T>(val recyclerView: TabBarView?) : b_2 {
    override fun accept(aLong: Any?) {
        // Scrolls to one item past the first visible one. Throws if the view or its layout manager
        // is null.
        recyclerView!!.smoothScrollToPosition((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() + 1)
    }
}

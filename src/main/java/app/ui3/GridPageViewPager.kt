/*
 * Splits a gift list into ViewPager pages of eight, each page a four-column RecyclerView with its
 * own GiftAdapter that shares the fragment as click handler. The constructor copies the list into
 * items, stores the fragment and then builds the pages. Calling populatePages again rebuilds the
 * pages and replaces the pager adapter. The last page change listener added is also kept in
 * pageChangeListener.
 */
package app.ui3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import adapter.ItemClickListener2
import adapters.GiftAdapter
import adapters.PageAdapter
import app.chat.ui.GiftFragment
import app.model.GiftMessage
import kotlin.math.min

class GridPageViewPager(context: Context, list: List<GiftMessage?>, giftFragment: GiftFragment?) :
    ViewPager(context, null) {
    val items: ArrayList<GiftMessage?> = ArrayList<GiftMessage?>()


    val clickHandler: ItemClickListener2<Any?>?

    var pages: ArrayList<View?> = ArrayList<View?>()

    var pageChangeListener: ViewPager.OnPageChangeListener? = null

    fun populatePages(list: List<GiftMessage?>) {
        pages = ArrayList<View?>()
        val totalItems = list.size
        val pageSize = 8
        // This is ceiling division: 19 gifts give (19 + 7) / 8 = 3 pages holding 8, 8 and 3, and
        // an empty list gives 0 pages.
        val totalPages = (totalItems + pageSize - 1) / pageSize

        for (i in 0..<totalPages) {
            val startIndex = i * pageSize
            val endIndex = min((startIndex + pageSize), totalItems)

            val pageList: List<GiftMessage?> = list.subList(startIndex, endIndex)
            // Copying the subList gives each adapter its own list, separate from later changes to
            // the caller's list.
            val chunk: ArrayList<GiftMessage?> = ArrayList<GiftMessage?>(pageList)

            val recyclerView = RecyclerView(context)
            // 8 gifts a page: 2 rows of 4.
            recyclerView.setLayoutManager(GridLayoutManager(context, 4))
            recyclerView.setVerticalScrollBarEnabled(false)

            val giftAdapter = GiftAdapter(chunk)
            giftAdapter.clickListener = this.clickHandler
            recyclerView.setAdapter(giftAdapter)

            val animator = recyclerView.getItemAnimator()
            // With change animations off, updates to an item redraw in place instead of
            // crossfading.
            if (animator is SimpleItemAnimator) {
                animator.setSupportsChangeAnimations(false)
            }

            pages.add(recyclerView)
        }
        setAdapter(PageAdapter(pages, null))
    }

    override fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        super.addOnPageChangeListener(listener)
        this.pageChangeListener = listener
    }

    init {
        items.clear()
        items.addAll(list) // 直接添加 GiftMessage 对象
        // clickHandler has to be set before populatePages runs, because each new GiftAdapter reads
        // it when created.
        this.clickHandler = giftFragment
        populatePages(list) // 直接传递 List<GiftMessage>
    }
}

/*
 * Keeps the thumbnail strip in step with the pager. When a page is selected, its media path is
 * matched by url in conversationList. If the match lies outside the visible range, the strip
 * scrolls so that the match and one neighbour become visible.
 */
package app.chat3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.ProfileDetailBinding2
import app.media.MediaItem

class ScrollToSelectedPageCallback(
    private val fragment: ConversationFragment,
    private val originList: ArrayList<MediaItem>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val layoutManager = fragment.getBinding().thumbList.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return // 获取 LinearLayoutManager
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

        // 找到当前选中项在列表中的索引
        val id = originList[position].path
        val selectedIndex = fragment.conversationList.indexOfFirst { id == it.url }

        // 如果选中项不在可见范围内，滚动到内容区域内
        var mark = selectedIndex
        // With the strip showing 5..9, a match at 3 scrolls to 2, and a match at 12 with last
        // index 20 scrolls to 13; a path with no match gives -1 and scrolls to 0.
        if (selectedIndex < firstVisibleItem) {
            mark = maxOf(selectedIndex - 1, 0) // 滚动到选中项的前一项
            linearLayoutManager.scrollToPosition(mark)
        }
        if (mark > lastVisibleItem) {
            mark = minOf(mark + 1, fragment.conversationList.lastIndex)
            linearLayoutManager.scrollToPosition(mark) // 滚动到选中项的后一项
        }
    }

}

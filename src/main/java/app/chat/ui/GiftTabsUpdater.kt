/*
 * Applies a new map of gift tabs and their gift lists. Unusable data starts a GiftInitTask through
 * GiftStore instead. Otherwise the owner's tabs and gift map are replaced, one grid pager is
 * rebuilt per tab, and the pagers are installed in the outer pager with its tab strip. Tab order
 * follows the map's insertion order.
 */
package app.chat.ui

import adapters.GiftTabPagerAdapter
import app.chat.GiftInitTask
import app.chat.GiftStore
import app.model.GiftMessage
import app.model.GiftTab
import app.ui3.GridPageViewPager
import app.binding.TabPagerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * 礼物列表数据发生变化执行
 */
class GiftTabsUpdater(private val owner: GiftFragment) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // A null map, a map with exactly one tab, or a map whose lists are all empty counts as
        // unusable and leaves the current UI untouched.
        @Suppress("UNCHECKED_CAST")
        val data = p1 as LinkedHashMap<GiftTab, List<GiftMessage>>?

        if (data == null || data.size == 1 || data.values.flatten().isEmpty()) {
            // 数据无效时启动加载任务
            CoroutineScope(Dispatchers.Main).launch {
                GiftStore.run(GiftInitTask())
            }
            return Unit
        }

        owner.tabs.clear()
        owner.tabs.addAll(data.keys)

        // 保存数据引用
        owner.giftsByTab.clear()
        owner.giftsByTab.putAll(data)

        // Update UI
        val tabs = owner.tabs
        val pages = owner.pageViews
        // Pages are rebuilt with the tabs, so each tab keeps the page (and title) at its index.
        pages.clear()

        tabs.forEachIndexed { i, tab ->
            val gifts = owner.giftsByTab[tab]
            // The first tab drives the page indicator and auto-selects its first gift, if it has
            // one.
            if (i == 0) {
                // 默认选中第0项
                owner.updatePageIndicator(0, gifts)
                gifts?.getOrNull(0)?.setAutoSelect(true)
            }
            // A tab with no list in the map gets no page.
            if (gifts != null) {
                val page = GridPageViewPager(owner.requireContext(), gifts, owner)
                page.addOnPageChangeListener(GiftPageListener(owner, gifts))
                pages.add(page)
            }
        }
        val pager = (owner.binding as TabPagerBinding).pager
        pager.adapter = GiftTabPagerAdapter(pages, tabs)
        // Drops the listeners of an earlier update; the tab strip adds its own again below.
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(GiftPagerListener(owner))
        (owner.binding as TabPagerBinding).tabLayout.setViewPager(pager)
        return Unit
    }

}

package app.chat

import androidx.fragment.app.a1_2
import app.model.GiftMessage
import app.model.GiftTab
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the tabs first, then fetches the gift list and bag info in parallel in the given scope,
 * and publishes gifts grouped by tab.
 */
object GiftInitTask {
    suspend fun run(scope: CoroutineScope) {
        val allGifts = tc.g_2.b(
            yc.b_2(cd.l_2.a_2.c("/api/v1/GiftTab/Query"), a1_2.d(GiftTab::class.java, List::class.java)),
            ArrayList<GiftTab>()
        ).a()
        GiftManager.allGifts.clear()
        GiftManager.allGifts.addAll(allGifts)

        val giftListDeferred = tc.g_2.a(
            tc.g_2.b(
                yc.b_2(cd.l_2.a_2.c("/api/v1/GiftList/Query"), a1_2.d(GiftMessage::class.java, List::class.java)),
                ArrayList<GiftMessage>()
            ),
            scope
        )

        // Both requests start before either is awaited, so they run at the same time.
        val giftListBagDeferred = tc.g_2.a(GiftManager.queryBagInfo(), scope)

        val giftList = giftListDeferred.await()
        val giftListBag = giftListBagDeferred.await()

        GiftManager.giftList.clear()
        GiftManager.giftList.addAll(giftListBag)
        GiftManager.bagGifts.clear()
        GiftManager.bagGifts.addAll(giftList)

        // Group the gifts under the tab whose id matches their tab id
        val allGiftList = LinkedHashMap<GiftTab, MutableList<GiftMessage>>()
        // Every tab gets an entry, even when empty, and the map keeps the tab order.
        for (tab in GiftManager.allGifts) {
            allGiftList[tab] = ArrayList()
        }
        // A gift that matches no tab id is dropped, and only the first matching tab gets it.
        for (gift in giftList) {
            for (tab in GiftManager.allGifts) {
                if (gift.tabId == tab.id) {
                    allGiftList[tab]!!.add(gift)
                    break
                }
            }
        }

        // 2131951818 is R.string.backpack
        val tab = GiftTab(9999, com.blankj.utilcode.util.StringUtils.getString(2131951818))
        // This tab is added after all fetched tabs, so it always comes last.
        allGiftList[tab] = GiftManager.giftList
        GiftManager.giftsByTab.i(allGiftList)
    }
}

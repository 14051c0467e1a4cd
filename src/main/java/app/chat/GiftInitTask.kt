/*
 * Loads the gift tabs first, then the shop's gifts and the user's bag at the same time. It fills
 * GiftStore's lists and publishes a map from each tab to its gifts, with a bag tab last. The
 * grouping walks GiftStore.allGifts, so the tabs must be stored before it runs.
 */
package app.chat
import app.http.CallAwait
import app.http.Http
import app.http.ResponseParser
import app.http.async
import app.http.onErrorReturnItem

import app.model.GiftMessage
import app.model.GiftTab
import kotlinx.coroutines.CoroutineScope

class GiftInitTask {
    suspend fun run(scope: CoroutineScope) {
        // This request is awaited before the other two start, so the tabs are in place for
        // grouping. A failed request leaves an empty tab list.
        val allGifts = CallAwait(Http.get("/api/v1/GiftTab/Query"), ResponseParser.parameterized<List<GiftTab>>(List::class.java, GiftTab::class.java))
            .onErrorReturnItem(ArrayList<GiftTab>()).await()
        GiftStore.allGifts.clear()
        GiftStore.allGifts.addAll(allGifts)

        val giftListDeferred = CallAwait(Http.get("/api/v1/GiftList/Query"), ResponseParser.parameterized<List<GiftMessage>>(List::class.java, GiftMessage::class.java))
            .onErrorReturnItem(ArrayList<GiftMessage>())
            .async(scope)

        val giftListBagDeferred = GiftStore.queryBagInfo().async(scope)

        val giftList = giftListDeferred.await()
        val giftListBag = giftListBagDeferred.await()

        GiftStore.giftList.clear()
        GiftStore.giftList.addAll(giftListBag)
        GiftStore.bagGifts.clear()
        GiftStore.bagGifts.addAll(giftList)

        // Group the gifts under the tab whose id matches their tab id
        val allGiftList = LinkedHashMap<GiftTab, MutableList<GiftMessage>>()
        for (tab in GiftStore.allGifts) {
            allGiftList[tab] = ArrayList()
        }
        // Each gift joins only the first tab with a matching id. Gifts whose tab id matches no tab
        // are dropped, and tabs without gifts keep an empty list.
        for (gift in giftList) {
            for (tab in GiftStore.allGifts) {
                if (gift.tabId == tab.id) {
                    allGiftList[tab]!!.add(gift)
                    break
                }
            }
        }

        // 2131951818 is R.string.backpack
        val tab = GiftTab(9999, com.blankj.utilcode.util.StringUtils.getString(2131951818))
        // The bag entry is GiftStore.giftList itself, not a copy, so later changes to that list
        // show through this map.
        allGiftList[tab] = GiftStore.giftList
        GiftStore.giftsByTab.postValue(allGiftList)
    }
}

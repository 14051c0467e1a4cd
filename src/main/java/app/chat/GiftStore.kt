package app.chat

import androidx.lifecycle.MutableLiveData
import app.buffer2.PageResponse
import app.http.Await
import app.http.Http
import app.http.ResponseParser
import app.http.onErrorReturnItem
import app.model.BagGoods
import app.model.GiftGoods
import app.model.GiftMessage
import app.model.GiftTab
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.coroutineScope

/**
 * Shared mutable state, and the map keeps the tabs in insertion order.
 */
object GiftStore {
    /** The gifts of each tab (the bag last), published by [GiftInitTask]. */
    @JvmField
    val giftsByTab = MutableLiveData<LinkedHashMap<GiftTab, MutableList<GiftMessage>>>()

    @JvmField
    var pendingText: String? = null

    /** The gift tabs. */
    @JvmField
    val allGifts = ArrayList<GiftTab>()

    /** Every gift the shop offers. */
    @JvmField
    val bagGifts = ArrayList<GiftMessage>()

    /** The goods in the user's bag. */
    @JvmField
    val giftList = ArrayList<GiftMessage>()

    /** The gift with [giftId], or null when it is not loaded. */
    @JvmStatic
    fun findGiftById(giftId: Int): GiftMessage? = bagGifts.firstOrNull { it.giftId == giftId }

    @JvmStatic
    fun findGift(giftId: Int): GiftMessage? = findGiftById(giftId)

    /** The user's bag, as gift goods (an empty list after an error). */
    @JvmStatic
    fun queryBagInfo(): Await<List<GiftGoods>> {
        val request = Http.get("/api/v1/UserBag/Query").add("pageIndex", 1).add("pageSize", 9999)
        val type = TypeToken.getParameterized(PageResponse::class.java, BagGoods::class.java).type
        val source = request.toAwait(ResponseParser<PageResponse<BagGoods>>(type))
        return Await { source.await().list.map { GiftGoods(it) } }.onErrorReturnItem(ArrayList())
    }

    /** Runs [task] until it has published the gifts. */
    suspend fun run(task: GiftInitTask) = coroutineScope { task.run(this) }

    /** Reloads the tabs, gifts and bag. */
    suspend fun loadGifts() = run(GiftInitTask())
}

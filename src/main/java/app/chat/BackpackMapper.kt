/*
 * Builds one GiftGoods for each entry in the list of the page response read from source, keeping
 * the same order.
 */
package app.chat

import app.buffer2.PageResponse
import app.model.BagGoods
import app.model.GiftGoods

class BackpackMapper(private val source: yc.a_2<PageResponse<BagGoods>>) {
    suspend fun run(): List<GiftGoods> {
        val entities = source.a().list
        val result = ArrayList<GiftGoods>()
        for (entity in entities) { result.add(GiftGoods(entity)) }
        return result
    }
}

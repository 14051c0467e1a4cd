package app.chat

import io.reactivex.rxjava3.functions.Consumer

/**
 * The server saved the remark: stores it in [RemarkCache] for [userId], then hands the
 * response on to [next] (RemarkFragment closes through it).
 */
class RemarkUpdateConsumer(
    private val userId: Long,
    private val next: Consumer<Any>,
    private val remark: String
) : Consumer<String> {
    override fun accept(result: String) {
        RemarkCache.remarks[userId] = remark
        next.accept(result)
    }
}

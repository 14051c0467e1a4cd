// Stand-in for the app's moment hosts (api.example, proxy.service.example, proxy.example): moments with
// their pictures, likes and comments, kept per user and served back newest first.
package stubserver

import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One moment: its author, text, picture URLs, likers and comments. */
class StoredMoment(val id: Int, val userId: Long, val text: String, val images: List<String>, val time: Long) {
    val likers = CopyOnWriteArrayList<Long>()
    val comments = CopyOnWriteArrayList<Map<String, Any>>()
}

class MomentState {
    /** Newest first. */
    val moments = CopyOnWriteArrayList<StoredMoment>()
    val ids = AtomicInteger()
}

private val momentStates = WeakHashMap<StubServer, MomentState>()

internal val StubServer.momentState: MomentState
    get() = synchronized(momentStates) { momentStates.getOrPut(this) { MomentState() } }

internal fun StubServer.installMoments() {
    val state = momentState
    // A user page's strip of pictures from that user's latest moments.
    routes["/GetMomentPreview"] = { req ->
        val id = params(req)["useridx"]?.toLongOrNull()
        ok(state.moments.filter { it.userId == id }.flatMap { it.images }.take(4).map { mapOf("url" to it) })
    }
}

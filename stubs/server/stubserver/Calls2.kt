package stubserver

// More of the calls (Calls.kt): a call that was answered and hung up is an order the caller is asked
// to rate (310039 to the caller: order id, 0), the rating the app sends back (310039: order id,
// 0 good or 1 bad) kept per call; and the beauty-effects licence file the app downloads at start
// from the config entry "beautyLicense" (a guessed key, see app.chat.BeautyLicenseDownloader).

import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.ConcurrentHashMap

private val ratingsOf = ConcurrentHashMap<StubServer, ConcurrentHashMap<Int, Int>>()
/** Each rated call's channel id (its order id) and the rating given: 0 good, 1 bad. */
val StubServer.ratings: ConcurrentHashMap<Int, Int> get() = ratingsOf.getOrPut(this) { ConcurrentHashMap() }

private val licences = ConcurrentHashMap<StubServer, String>()
/** The licence text of the effects SDK the stand-in hands out. */
var StubServer.beautyLicence: String
    get() = licences[this] ?: "SenseME licence for com.bs.chat\n"
    set(value) { licences[this] = value }

internal fun StubServer.installCalls2() {
    val hangUp = packets.getValue(310035)
    packets[310035] = { listener, ws, frame ->
        val call = calls.current(frame.getLong(20))
        hangUp(listener, ws, frame)
        if (call != null && call.endedAt > 0L && call.answeredAt > 0L) {
            userSockets[call.from]?.send(packet(310039, 8) { putInt(call.channelId).putInt(0) })
        }
    }
    packets[310039] = { listener, _, frame ->
        val orderId = frame.getInt(16)
        val call = calls.calls.firstOrNull { it.channelId == orderId && it.endedAt > 0L }
        if (call != null && call.from == listener.userId) ratings[orderId] = frame.getInt(20)
    }
    routes["/files/SenseMARS_License.lic"] = { MockResponse().setBody(beautyLicence) }
}

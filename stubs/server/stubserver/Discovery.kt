// Stand-in for the app's discovery and relation API: home tabs and their user lists (age filter,
// online state from packet 310037), search, banners, follows/fans/mutual, visitors (packet 1024,
// count 1025), intimacy and the call-price lists of the centre tab.
package stubserver

import okhttp3.WebSocket
import okhttp3.mockwebserver.RecordedRequest
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The users' profile fields and relations this area keeps besides the accounts. */
class Discovery {
    /** Home list tabs: id (sent back as "type") and title; tab 1 lists users online only. */
    val tabs = CopyOnWriteArrayList(listOf(0 to "Recommended", 1 to "Online"))
    val ages = ConcurrentHashMap<Long, Int>()
    /** Visits in order: visitor to visited. */
    val visits = CopyOnWriteArrayList<Pair<Long, Long>>()
    /** Intimacy of a pair of users (smaller id first). */
    val intimacy = ConcurrentHashMap<Pair<Long, Long>, Double>()
    /** Banners: "type" 1 the lists' banners (BannerConfigure/Query), tisp the home pop-up ads (QueryTisp). */
    val banners = CopyOnWriteArrayList<Map<String, Any?>>()
    val tisps = CopyOnWriteArrayList<Map<String, Any?>>()
    internal val sockets = ConcurrentHashMap<Long, WebSocket>()
}

private val discoveries = WeakHashMap<StubServer, Discovery>()

val StubServer.discovery: Discovery get() = synchronized(discoveries) { discoveries.getOrPut(this) { Discovery() } }

internal fun StubServer.isOnline(id: Long) = onlineStatus[id] == 0

/** A user row as the lists read it (UserCard, UserProfile and VipUserInfo field names). */
internal fun StubServer.discoveryCard(id: Long, me: Long? = null): Map<String, Any?> {
    val account = accounts[id]
    val online = isOnline(id)
    val pair = if (me == null) null else if (me < id) me to id else id to me
    return mapOf(
        "useridx" to id, "myname" to (account?.nickname ?: "User$id"), "nickname" to (account?.nickname ?: "User$id"),
        "smallpic" to "", "age" to (discovery.ages[id] ?: 0), "gender" to (account?.gender ?: 0),
        "onlineStatus" to if (online) 1 else 0, "online" to if (online) 1 else 0,
        "intimate" to (pair?.let { discovery.intimacy[it] } ?: 0.0), "isAccost" to if (me != null && accosted(me, id)) 1 else 0
    )
}

private fun RecordedRequest.param(name: String): String? =
    requestUrl?.queryParameter(name) ?: body.clone().readUtf8().split('&').firstNotNullOfOrNull {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        if (k == name) java.net.URLDecoder.decode(v, "UTF-8") else null
    }

private fun StubServer.others(me: Long?) = accounts.keys.sorted().filter { it != me }

internal fun StubServer.installDiscovery() {
    val d = discovery
    routes["/api/v1/HotRank/QueryTab"] = { ok(d.tabs.map { mapOf("id" to it.first, "name" to it.second) }) }
    // One tab's users: everyone else, or those online for tab 1, narrowed to minAge..maxAge when asked.
    routes["/api/v1/UserInfo/QueryHotAnchor"] = signedIn { req, account ->
        val me = account.id
        val min = req.param("minAge")?.toIntOrNull() ?: 0
        val max = req.param("maxAge")?.toIntOrNull() ?: Int.MAX_VALUE
        val users = others(me).filter { req.param("type") != "1" || isOnline(it) }
            .filter { (d.ages[it] ?: 0) in min..max }
        ok(page(req, users.map { discoveryCard(it, me) }))
    }
    routes["/api/v1/BannerConfigure/Query"] = { req ->
        ok(d.banners.filter { (it["type"] ?: 1).toString() == (req.param("type") ?: "1") })
    }
    routes["/api/v1/BannerConfigure/QueryTisp"] = { ok(d.tisps.toList()) }
    // By nickname or id; a blank key finds nobody.
    routes["/api/v1/UserInfo/Search"] = signedIn { req, account ->
        val key = req.param("searchKey").orEmpty().trim()
        val me = account.id
        val found = if (key.isEmpty()) emptyList() else
            others(me).filter { it.toString() == key || accounts[it]!!.nickname.contains(key, ignoreCase = true) }
        ok(page(req, found.map { discoveryCard(it, me) }))
    }
    routes["/api/v1/UserFans/QueryFans"] = signedIn { req, account ->
        val me = account.id
        ok(page(req, others(me).filter { accounts[it]!!.follows.contains(me) }.map { discoveryCard(it, me) }))
    }
    routes["/api/v1/UserFans/QueryMutual"] = signedIn { req, me ->
        val mutual = me.follows.filter { accounts[it]?.follows?.contains(me.id) == true }
        ok(page(req, mutual.map { discoveryCard(it, me.id) }))
    }
    // Following (type 1) the user named by useridx, from that user's page.
    routes["/api/v1/UserFans/AddFollow"] = signedIn { req, me ->
        val id = req.param("useridx")?.toLongOrNull()
        if (id == null || id == me.id || !accounts.containsKey(id)) fail("1", "no such user")
        else ok("followed").also { if (id !in me.follows) me.follows.add(id) }
    }
    // Type 0: who visited me, latest first and each once; type 1: whom I visited.
    routes["/api/v1/UserVisitor/Query"] = signedIn { req, account ->
        val me = account.id
        val mine = if (req.param("type") == "1") d.visits.filter { it.first == me }.map { it.second }
        else d.visits.filter { it.second == me }.map { it.first }
        ok(page(req, mine.reversed().distinct().map { discoveryCard(it, me) }))
    }
    // The pairs with any intimacy, highest first.
    routes["/api/v1/UserIntimacy/Query"] = signedIn { req, account ->
        val me = account.id
        val ranked = d.intimacy.filter { (pair, v) -> v > 0 && (pair.first == me || pair.second == me) }
            .entries.sortedByDescending { it.value }.map { if (it.key.first == me) it.key.second else it.key.first }
        ok(page(req, ranked.map { discoveryCard(it, me) }))
    }
    // Users who chose a price for the list's calls ("type" 0 video, 1 voice) in their price settings, narrowed by
    // "searchKey", each at that price: the one their card shows and a call to them is charged (priceOf).
    routes["/api/v1/VideoSpecial/Query"] = signedIn { req, account ->
        val type = if (req.param("type") == "1") 1 else 0
        val tierType = tierTypeOf(type)
        val key = req.param("searchKey").orEmpty()
        val me = account.id
        val users = others(me).filter { userSettings[it]?.prices?.containsKey(tierType) == true &&
            (key.isEmpty() || accounts[it]?.nickname?.contains(key, true) == true) }
        ok(page(req, users.map { discoveryCard(it, me) + mapOf("price" to priceOf(accounts[it]!!, type), "vipLevel" to 0, "hotDegree" to 0) }))
    }
    // Home (1002: userId, 0) is answered with the user's visitor count (1025).
    packets[1002] = { _, ws, frame ->
        val id = frame.long
        d.sockets[id] = ws
        ws.send(packet(1025, 4) { putInt(d.visits.count { it.second == id }) })
    }
    // A profile visit (1024: the visited id) is kept; the visited user, if at home, gets the new count.
    packets[1024] = { listener, _, frame ->
        val visited = frame.long
        d.visits.add(listener.userId to visited)
        d.sockets[visited]?.send(packet(1025, 4) { putInt(d.visits.count { it.second == visited }) })
    }
}

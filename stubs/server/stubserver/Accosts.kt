// Stand-in for the app's greeting offers: "today's fate" (the users of the other gender the user has
// not greeted yet), the free calls left (310014) sent at login, and which users the user has accosted
// (a gift or greeting message relayed from them), for the lists' isAccost.
package stubserver

/** Whether [me] has sent [other] an accost (type 9) or greeting (type 15) message. */
internal fun StubServer.accosted(me: Long, other: Long) = messages.relayed.any {
    it.fromId == me && it.toId == other && (it.json.get("type")?.asInt ?: 0) in setOf(9, 15)
}

internal fun StubServer.installAccosts() {
    routes["/api/v1/UserAccost/QueryTodaysFate"] = signedIn { _, me ->
        val fate = accounts.keys.sorted().filter { id ->
            id != me.id && accounts[id]!!.gender != me.gender && !accosted(me.id, id)
        }
        ok(mapOf("userAccostNum" to fate.size, "list" to fate.map { discoveryCard(it, me.id) }))
    }
    loginHooks.add { id, ws ->
        calls.freeCallTimes[id]?.let { left -> ws.send(packet(310014, 4) { putInt(left) }) }
    }
}

// Stand-in for the moment hosts' notices (with Moments.kt): a like or a comment on someone's moment reaches the
// owner as a moment message (320001, type 7) when online, and the owner's notices carry when, what and the picture.
package stubserver

import com.google.gson.Gson

internal fun StubServer.installMoments2() {
    val state = momentState
    for (path in listOf("/MomentLike", "/MomentComment")) {
        val answer = routes.getValue(path)
        routes[path] = { req ->
            val before = state.interactions.size
            answer(req).also {
                if (state.interactions.size > before) {
                    val index = state.interactions.size - 1
                    val notice = state.interactions[index] + ("date" to now())
                    state.interactions[index] = notice
                    notifyOwner(notice)
                }
            }
        }
    }
    // The owner's notices, newest first, with the moment's first picture and a title for the kind of notice.
    routes["/MyMomentsInteract"] = { req ->
        val me = caller(req)?.id ?: params(req)["useridx"]?.toLongOrNull()
        if (me == null || !accounts.containsKey(me)) fail("401", "not signed in")
        else ok(page(req, state.interactions.filter { it["owner"] == me }.reversed().map { notice ->
            val moment = state.moments.firstOrNull { it.id == notice["momentId"] }
            notice + mapOf("title" to (if (notice["type"] == 1) "liked your moment" else "commented on your moment"),
                "url" to moment?.images?.firstOrNull().orEmpty(), "headPic" to "")
        }))
    }
}

private fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date())

/** 320001 to the moment's owner: int 0, owner, sender, sender's name (64), head (256), int length, JSON, NUL. */
private fun StubServer.notifyOwner(notice: Map<String, Any>) {
    val owner = notice["owner"] as Long
    val from = notice["useridx"] as Long
    val socket = userSockets[owner] ?: return
    val json = Gson().toJson(mapOf("msgId" to messages.nextMsgId.incrementAndGet(), "type" to 7,
        "timestamp" to System.currentTimeMillis(), "text" to notice["content"],
        "user" to mapOf("useridx" to from, "nickname" to notice["nickname"]), "attach" to mapOf("momentId" to notice["momentId"])))
    val bytes = json.toByteArray(Charsets.UTF_8)
    socket.send(packet(320001, 4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1) {
        putInt(0).putLong(owner).putLong(from)
        fixed(notice["nickname"].toString(), 64).fixed("", 256)
        putInt(bytes.size + 1).put(bytes).put(0)
    })
}

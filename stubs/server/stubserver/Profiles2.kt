// Stand-in for more of the app server's profile API: the VIP grant (a purchase finished on the VIP web page),
// kept with the settings that the login reply 1001 carries and told to a signed-in user at once by packet 1015;
// the tag options (userOptionConfig/Query, by their "options" name) and the tags a user saves (UserEdit
// labelList), which the tag editor reads back as userBase.datingDemand and other users see as the user's labels;
// and video moments (type 3, posted as the video then its cover, with their length "sec"), served as one
// playable entry (video, cover, sec) that a user's video list and player read.
package stubserver

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private val gson = com.google.gson.Gson()

private val videoSeconds = WeakHashMap<StubServer, MutableMap<Int, Long>>()

/** Each video moment's length in seconds, by moment id. */
internal val StubServer.videoLengths: MutableMap<Int, Long>
    get() = synchronized(videoSeconds) { videoSeconds.getOrPut(this) { ConcurrentHashMap() } }

/** Makes [id] a VIP of [level] for [days] days, as a finished purchase does. */
internal fun StubServer.grantVip(id: Long, level: Int, days: Int) {
    val settings = userSettings.getOrPut(id) { UserSettings() }
    settings.vipLevel = level
    settings.vipDays = days
    userSockets[id]?.send(packet(1015, 8) { putInt(level).putInt(days) })
}

internal fun StubServer.installProfiles2() {
    val state = profileState
    routes["/api/v1/userOptionConfig/Query"] = { req ->
        val type = params(req)["type"]?.toIntOrNull() ?: 0
        ok(state.options[type].orEmpty().mapIndexed { i, name -> mapOf("id" to i + 1, "type" to type, "options" to name, "name" to name, "title" to name) })
    }
    val edit = routes.getValue("/api/v1/UserInfo/UserEdit")
    routes["/api/v1/UserInfo/UserEdit"] = { req ->
        val tags = params(req)["labelList"]
        edit(req).also { caller(req)?.let { me -> if (tags != null) state.of(me.id).base["datingDemand"] = tags } }
    }
    val post = routes.getValue("/AddMoments")
    routes["/AddMoments"] = { req ->
        val seconds = params(req)["sec"]?.toLongOrNull()
        val before = momentState.moments.firstOrNull()
        post(req).also {
            val added = momentState.moments.firstOrNull()
            if (added != null && added !== before && added.type == 3 && seconds != null) videoLengths[added.id] = seconds
        }
    }
    val query = routes.getValue("/QueryMoments")
    routes["/QueryMoments"] = { req ->
        val answer = query(req)
        @Suppress("UNCHECKED_CAST")
        val body = gson.fromJson(answer.getBody()!!.readUtf8(), Map::class.java) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val data = body["data"] as? MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        (data?.get("list") as? List<MutableMap<String, Any?>>)?.forEach { item ->
            val moment = momentState.moments.firstOrNull { it.id == (item["id"] as Double).toInt() }
            if (moment != null && moment.type == 3 && moment.images.isNotEmpty()) {
                val cover = moment.images.getOrElse(1) { moment.images[0] }
                item["append"] = listOf(mapOf("video" to moment.images[0], "original" to cover, "thumbnail" to cover,
                    "sec" to (videoLengths[moment.id] ?: 0L), "thuwidth" to 1, "thuheight" to 1))
            }
        }
        if (data == null) answer.setBody(gson.toJson(body)) else ok(data)
    }
}

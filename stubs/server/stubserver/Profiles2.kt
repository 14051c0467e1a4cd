// Stand-in for more of the app server's profile API: the VIP grant (a purchase finished on the VIP web page),
// kept with the settings that the login reply 1001 carries and told to a signed-in user at once by packet 1015;
// the tag options (userOptionConfig/Query, by their "options" name) and the tags a user saves (UserEdit
// labelList), which the tag editor reads back as userBase.datingDemand and other users see as the user's labels.
package stubserver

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
}

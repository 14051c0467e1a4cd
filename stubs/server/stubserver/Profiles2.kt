// Stand-in for the app server's VIP grant (a purchase finished on the VIP web page): the level and days are
// kept with the settings that the login reply 1001 carries, and packet 1015 tells a signed-in user at once.
package stubserver

/** Makes [id] a VIP of [level] for [days] days, as a finished purchase does. */
internal fun StubServer.grantVip(id: Long, level: Int, days: Int) {
    val settings = userSettings.getOrPut(id) { UserSettings() }
    settings.vipLevel = level
    settings.vipDays = days
    userSockets[id]?.send(packet(1015, 8) { putInt(level).putInt(days) })
}

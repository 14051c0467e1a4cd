// Stand-in for the app server's settings area: each user's switches (/api/v1/userSettingUp), the
// do-not-disturb and hide-from-search flags (packets 1005 and 1020, both ways; the login reply 1001
// carries them and the VIP level), and the call and message prices (/api/v1/interactConfig).
package stubserver

import java.util.concurrent.ConcurrentHashMap

/** One user's stored settings. Switch types: 1 gift wall, 3 charm level, 5 location, 6 recommend, 7 mate. */
class UserSettings {
    val switches = ConcurrentHashMap<Int, Int>()
    @Volatile var notDisturb = 0
    @Volatile var hide = 0
    @Volatile var vipLevel = 0
    @Volatile var vipDays = 0
    /** Chosen price tier id per type: 1 message, 2 voice, 3 video. */
    val prices = ConcurrentHashMap<Int, Int>()
    /** This user's applications to be credited with inviting another user, under review. */
    val inviteApplications = java.util.concurrent.CopyOnWriteArrayList<InviteApplication>()
}

/** An application (InviteNewUser/Apply): the user it names, the explanation and the uploaded pictures' URLs. */
class InviteApplication(val newUser: Long, val explain: String, val images: List<String>)

/** A price the server offers: [type] 1 message, 2 voice, 3 video; [charmLevel] needed to pick it. */
class PriceTier(val id: Int, val type: Int, val price: Float, val charmLevel: Int)

internal fun StubServer.installSettings() {
    routes["/api/v1/userSettingUp/Query"] = { req ->
        val s = caller(req)?.let(::settingsOf)
        if (s == null) fail("401", "not logged in")
        else ok(mapOf("location" to s.switch(5), "giftWall" to s.switch(1), "charmLevel" to s.switch(3),
            "recommend" to s.switch(6), "mate" to s.switch(7)))
    }
    routes["/api/v1/userSettingUp/update"] = { req ->
        val s = caller(req)?.let(::settingsOf)
        val type = req.requestUrl?.queryParameter("type")?.toIntOrNull()
        val status = req.requestUrl?.queryParameter("status")?.toIntOrNull()
        when {
            s == null -> fail("401", "not logged in")
            type !in setOf(1, 3, 5, 6, 7) || status !in setOf(0, 1) -> fail("400", "bad setting")
            else -> { s.switches[type!!] = status!!; ok("") }
        }
    }
    routes["/api/v1/interactConfig/QueryinteractConfig"] = { req ->
        val s = caller(req)?.let(::settingsOf)
        if (s == null) fail("401", "not logged in")
        else ok(mapOf("myPrice" to mapOf("imPrice" to s.price(1), "voicePrice" to s.price(2), "videoPrice" to s.price(3)),
            "config" to priceTiers))
    }
    routes["/api/v1/interactConfig/UpdateinteractConfig"] = { req ->
        val account = caller(req)
        val form = formOf(req.body.readUtf8())
        val tier = priceTiers.firstOrNull { it.id == form["id"]?.toIntOrNull() && it.type == form["type"]?.toIntOrNull() }
        when {
            account == null -> fail("401", "not logged in")
            tier == null -> fail("400", "no such price")
            tier.charmLevel > 0 -> fail("403", "charm level too low") // the login reply gives charm level 0
            else -> { settingsOf(account).prices[tier.type] = tier.id; ok("") }
        }
    }
    // A user asks to be credited with inviting another: an existing account, not himself, not yet
    // bound to an inviter nor already applied for; at least one picture as proof.
    routes["/api/v1/InviteNewUser/Apply"] = { req ->
        val me = caller(req)
        val p = params(req)
        val newUser = p["newUseridx"]?.toLongOrNull()?.let { accounts[it] }
        val images = multipart(req).filter { it.first == "images" && it.second is Pair<*, *> }
        when {
            me == null -> fail("401", "not signed in")
            newUser == null || newUser.id == me.id -> fail("1", "no such user")
            login.invitedBy.containsKey(newUser.id) ||
                userSettings.values.any { s -> s.inviteApplications.any { it.newUser == newUser.id } } -> fail("1", "already applied")
            images.isEmpty() -> fail("1", "no picture")
            else -> {
                val urls = images.map { (_, file) -> @Suppress("UNCHECKED_CAST") (file as Pair<String, ByteArray>).let { saveFile(it.first, it.second) } }
                settingsOf(me).inviteApplications.add(InviteApplication(newUser.id, p["explain"].orEmpty(), urls))
                ok("")
            }
        }
    }
    packets[1005] = { listener, ws, frame ->
        accounts[listener.userId]?.let { account ->
            settingsOf(account).notDisturb = frame.int
            ws.send(packet(1005, 4) { putInt(settingsOf(account).notDisturb) })
        }
    }
    packets[1020] = { listener, ws, frame ->
        accounts[listener.userId]?.let { account ->
            settingsOf(account).hide = frame.int
            ws.send(packet(1020, 4) { putInt(settingsOf(account).hide) })
        }
    }
}

/** The server's price list: free, then dearer tiers; the dearest of each type needs charm level 1. */
internal val priceTiers = (1..3).flatMap { type ->
    listOf(0f, 10f, 30f).mapIndexed { i, price -> PriceTier(type * 10 + i, type, price, if (i == 2) 1 else 0) }
}

internal fun StubServer.settingsOf(account: StubServer.Account): UserSettings =
    userSettings.getOrPut(account.id) { UserSettings() }

private fun UserSettings.switch(type: Int) = switches[type] ?: 0

private fun UserSettings.price(type: Int) =
    priceTiers.firstOrNull { it.id == prices[type] }?.price ?: priceTiers.first { it.type == type }.price

internal fun formOf(body: String): Map<String, String> = body.split('&').filter { '=' in it }.associate {
    java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
}

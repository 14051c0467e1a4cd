// Stand-in for the app's profile API (user card, album, labels, edits, visits, first-recharge flag): each
// user's fields are kept per account, saved by UserInfo/UserEdit and the album uploads, and served back to
// every user who asks for that card. Also the VIP grant (a purchase finished on the VIP web page), kept with
// the settings that the login reply 1001 carries and told to a signed-in user at once by packet 1015; the tag
// options (userOptionConfig/Query, by their "options" name) and the tags a user saves (UserEdit labelList),
// which the tag editor reads back as userBase.datingDemand and other users see as the user's labels.
package stubserver

import okhttp3.MultipartReader
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.util.Base64
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One user's profile beyond the account: base fields, album, labels. */
class Profile(val id: Long) {
    val base = ConcurrentHashMap<String, Any>()
    /** Album entries: albumid, imgURL, albumType (1 photo, 2 voice), status (1 checked), isHead. */
    val album = CopyOnWriteArrayList<MutableMap<String, Any>>()
    /** Label names the user picked (UserEdit labelList, or UserLabel/Add). */
    val labels = CopyOnWriteArrayList<String>()
    val likes = CopyOnWriteArrayList<String>()
    /** Ids of users who opened this user's page (packet 1024). */
    var firstSale = true
}

/** The profile state of one stand-in server. */
class ProfileState {
    val profiles = ConcurrentHashMap<Long, Profile>()
    /** Label choices by secondType (1, 2): what UserLabelConfigure/Query lists. */
    val labelConfig = ConcurrentHashMap<Int, MutableList<String>>()
    /** Option lists of userOptionConfig/Query by type (4: tag kinds). */
    val options = ConcurrentHashMap<Int, MutableList<String>>()
    /** Uploaded files, served under /files/<n>. */
    val files = ConcurrentHashMap<String, ByteArray>()
    val ids = AtomicInteger()

    fun of(id: Long) = profiles.getOrPut(id) { Profile(id) }
}

private val profileStates = WeakHashMap<StubServer, ProfileState>()

internal val StubServer.profileState: ProfileState
    get() = synchronized(profileStates) { profileStates.getOrPut(this) { ProfileState() } }

/** A request's params: the query, then a form or JSON body. */
internal fun params(req: RecordedRequest): Map<String, String> {
    val out = LinkedHashMap<String, String>()
    req.requestUrl?.let { url -> url.queryParameterNames.forEach { out[it] = url.queryParameter(it) ?: "" } }
    val type = req.getHeader("Content-Type").orEmpty()
    val body = req.body.clone().readUtf8()
    when {
        type.startsWith("multipart/") -> multipart(req).forEach { (name, value) -> if (value is String) out[name] = value }
        body.startsWith("{") -> runCatching {
            @Suppress("UNCHECKED_CAST")
            (com.google.gson.Gson().fromJson(body, Map::class.java) as Map<String, Any?>).forEach { (k, v) ->
                if (v != null) out[k] = if (v is Double && v == Math.floor(v)) v.toLong().toString() else if (v is String) v else com.google.gson.Gson().toJson(v)
            }
        }
        body.isNotEmpty() -> body.split('&').filter { it.isNotEmpty() }.forEach {
            out[java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8")] = java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }
    return out
}

/** The parts of a multipart request: name to text, or name to (file name, bytes) for files. */
internal fun multipart(req: RecordedRequest): List<Pair<String, Any>> {
    val boundary = req.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyList()
    if (boundary.isEmpty()) return emptyList()
    val out = ArrayList<Pair<String, Any>>()
    MultipartReader(Buffer().write(req.body.clone().readByteArray()), boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"] ?: continue
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val bytes = part.body.readByteArray()
            out.add(name to (if (fileName != null) (fileName to bytes) else String(bytes, Charsets.UTF_8)))
        }
    }
    return out
}

/** Saves an uploaded file and gives the URL it is served at. */
internal fun StubServer.saveFile(name: String, bytes: ByteArray): String {
    val key = "${profileState.ids.incrementAndGet()}-${name.substringAfterLast('/')}"
    profileState.files[key] = bytes
    return "$httpUrl/files/$key"
}

internal fun StubServer.installProfiles() {
    val state = profileState

    fun labelOptions(names: List<String>, secondType: Int) = names.mapIndexed { i, name ->
        mapOf("id" to i + 1, "type" to 1, "title" to "", "secondType" to secondType, "secondTitle" to "",
            "optionalNum" to 10, "labelName" to name)
    }

    fun card(id: Long): Map<String, Any?> {
        val account = accounts[id]
        val profile = state.of(id)
        val head = profile.album.lastOrNull { it["isHead"] == true }?.get("imgURL")
        return mapOf(
            "useridx" to id,
            "userInfo" to mapOf("useridx" to id, "myname" to (account?.nickname ?: "User$id"), "gender" to (account?.gender ?: 1),
                "onlineStatus" to if (onlineStatus[id] == 0) 1 else 0, "smallpic" to head, "bigpic" to head),
            "userBase" to (HashMap<String, Any>(profile.base) + mapOf("useridx" to id, "birthday" to login.birthdayOf(id))),
            "userAlbum" to profile.album.map { HashMap(it) + mapOf("useridx" to id) },
            "myLabel" to labelOptions(profile.labels, 1),
            "likeLabel" to labelOptions(profile.likes, 2),
            "giftWall" to emptyList<Any>(),
            "sundryVm" to mapOf("followNum" to (account?.follows?.size ?: 0),
                "fansNum" to accounts.values.count { it.follows.contains(id) },
                "videCash" to (account?.let { priceOf(it, 0) } ?: 0.0), "voiceCash" to (account?.let { priceOf(it, 1) } ?: 0.0)),
        )
    }

    routes["/api/v1/UserInfo/QueryUserCardVm"] = { req ->
        val id = params(req)["useridx"]?.toLongOrNull()
        if (id == null || !accounts.containsKey(id)) fail("1", "no such user") else ok(card(id))
    }
    routes["/api/v1/UserAlbum/Query"] = { req ->
        caller(req)?.let { me -> ok(state.of(me.id).album.map { HashMap(it) + mapOf("useridx" to me.id, "isOneself" to 1) }) }
            ?: fail("401", "not signed in")
    }
    routes["/api/v1/UserInfo/UserEdit"] = { req ->
        val me = caller(req)
        val p = params(req)
        when {
            me == null -> fail("401", "not signed in")
            p["myname"] != null && p["myname"]!!.isBlank() -> fail("1", "the name is empty")
            else -> {
                val profile = state.of(me.id)
                p["myname"]?.let { name ->
                    me.nickname = name
                    userSockets[me.id]?.send(packet(310027, 8 + 64) { putLong(me.id).fixed(name, 64) })
                }
                p["birthday"]?.let { login.birthdays[me.id] = it }
                for (key in listOf("signature", "professional", "datingDemand", "live", "emoState")) {
                    p[key]?.let { profile.base[key] = it }
                }
                for (key in listOf("height", "weight")) p[key]?.toIntOrNull()?.let { profile.base[key] = it }
                p["labelList"]?.let { list -> profile.labels.clear(); profile.labels.addAll(list.split(',').filter { it.isNotBlank() }) }
                p["labelList"]?.let { profile.base["datingDemand"] = it }
                p["labels"]?.let { list -> profile.labels.clear(); profile.labels.addAll(list.split(',').filter { it.isNotBlank() }) }
                p["likes"]?.let { list -> profile.likes.clear(); profile.likes.addAll(list.split(',').filter { it.isNotBlank() }) }
                ok("ok")
            }
        }
    }
    // Photos (type 1) and the head photo: each uploaded file becomes an album entry, in review (status 0).
    fun addAlbum(req: RecordedRequest, head: Boolean, albumType: Int) = caller(req)?.let { me ->
        val p = params(req)
        val added = multipart(req).filter { it.second is Pair<*, *> }.map { (_, file) ->
            @Suppress("UNCHECKED_CAST")
            val (name, bytes) = file as Pair<String, ByteArray>
            mutableMapOf<String, Any>("albumid" to state.ids.incrementAndGet(), "imgURL" to saveFile(name, bytes),
                "albumType" to albumType, "status" to 0, "isHead" to head,
                "duration" to (p["duration"]?.toIntOrNull() ?: 0))
        }
        if (added.isEmpty()) return@let fail("1", "no file")
        val album = state.of(me.id).album
        if (head) album.removeIf { it["isHead"] == true }
        if (albumType == 2) album.removeIf { it["albumType"] == 2 }
        album.addAll(added)
        if (head) userSockets[me.id]?.send(packet(310026, 8 + 252) { putLong(me.id).fixed(added.last()["imgURL"] as String, 252) })
        ok(HashMap(added.last()) + mapOf("useridx" to me.id, "isOneself" to 1))
    } ?: fail("401", "not signed in")
    routes["/api/v1/UserAlbum/AddImg"] = { req -> addAlbum(req, false, 1) }
    routes["/api/v2/UserAlbum/SetHead"] = { req -> addAlbum(req, true, 1) }
    routes["/api/v1/UserAlbum/AddAudio"] = { req -> addAlbum(req, false, 2) }
    routes["/api/v1/UserAlbum/Delete"] = { req ->
        val me = caller(req)
        val id = params(req)["id"]?.toIntOrNull()
        if (me == null) fail("401", "not signed in")
        else if (state.of(me.id).album.removeIf { it["albumid"] == id }) ok("ok") else fail("1", "no such photo")
    }
    routes["/api/v1/UserLabelConfigure/Query"] = { req ->
        val secondType = params(req)["secondType"]?.toIntOrNull() ?: 1
        ok(labelOptions(state.labelConfig[secondType].orEmpty(), secondType))
    }
    routes["/api/v1/UserLabel/Query"] = { req ->
        caller(req)?.let { ok(labelOptions(state.of(it.id).labels, 1)) } ?: fail("401", "not signed in")
    }
    routes["/api/v1/UserLabel/Add"] = { req ->
        val me = caller(req)
        val list = params(req)["list"].orEmpty()
        if (me == null) fail("401", "not signed in") else {
            val names = Regex("\"labelName\"\\s*:\\s*\"([^\"]*)\"").findAll(list).map { it.groupValues[1] }.toList()
                .ifEmpty { list.split(',').filter { it.isNotBlank() } }
            state.of(me.id).labels.apply { clear(); addAll(names) }
            ok("ok")
        }
    }
    routes["/api/v1/userOptionConfig/Query"] = { req ->
        val type = params(req)["type"]?.toIntOrNull() ?: 0
        ok(state.options[type].orEmpty().mapIndexed { i, name -> mapOf("id" to i + 1, "type" to type, "options" to name, "name" to name, "title" to name) })
    }
    routes["/api/v1/PayList/ExistsFirstSale"] = { req ->
        caller(req)?.let { ok(state.of(it.id).firstSale) } ?: fail("401", "not signed in")
    }
}

/** Makes [id] a VIP of [level] for [days] days, as a finished purchase does. */
internal fun StubServer.grantVip(id: Long, level: Int, days: Int) {
    val settings = userSettings.getOrPut(id) { UserSettings() }
    settings.vipLevel = level
    settings.vipDays = days
    userSockets[id]?.send(packet(1015, 8) { putInt(level).putInt(days) })
}

// Stand-in for the app's moment hosts (api.example, proxy.service.example, proxy.example): moments with
// their pictures, likes and comments, kept per user and served back newest first. A like or a comment on
// someone's moment reaches the owner as a moment message (320001, type 7) when online, and the owner's notices
// carry when, what and the picture. A video moment (type 3, posted as the video then its cover, with its
// length "sec") is served as one playable entry (video, cover, sec) that a user's video list and player read.
package stubserver

import com.google.gson.Gson
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One moment: its author, text, picture URLs, likers and comments. */
class StoredMoment(val id: Int, val userId: Long, val text: String, val images: List<String>, val time: Long) {
    /** Moment type as posted: 0 text, 1 pictures, 3 video. */
    var type = 0
    /** A video's length in seconds, as posted ("sec"). */
    var seconds = 0L
    val likers = CopyOnWriteArrayList<Long>()
    val comments = CopyOnWriteArrayList<Map<String, Any>>()
}

class MomentState {
    /** Newest first. */
    val moments = CopyOnWriteArrayList<StoredMoment>()
    val ids = AtomicInteger()
    /** Likes and comments on each user's moments that the user has not read yet (MyMomentsInteract). */
    val interactions = CopyOnWriteArrayList<Map<String, Any>>()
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

    fun nameOf(id: Long) = accounts[id]?.nickname ?: "User$id"
    fun json(m: StoredMoment): Map<String, Any?> = mapOf(
        "id" to m.id, "useridx" to m.userId, "content" to m.text, "nickname" to nameOf(m.userId),
        // The author's sex and birthday (the login reply's): a row shows the author's age from them.
        "sex" to (accounts[m.userId]?.gender ?: 1), "birthday" to login.birthdayOf(m.userId),
        "date" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(m.time)), "isAudit" to 1,
        "likeCount" to m.likers.size, "commentCount" to m.comments.size, "comments" to m.comments.toList(),
        "likeUsers" to m.likers.map { mapOf("useridx" to it, "nickname" to nameOf(it), "headpic" to "") },
        "append" to if (m.type == 3 && m.images.isNotEmpty()) m.images.getOrElse(1) { m.images[0] }.let { cover ->
            listOf(mapOf("video" to m.images[0], "original" to cover, "thumbnail" to cover, "sec" to m.seconds, "thuwidth" to 1, "thuheight" to 1))
        } else m.images.map { mapOf("thumbnail" to it, "original" to it, "thuwidth" to 1, "thuheight" to 1) },
    )
    fun pageOf(req: okhttp3.mockwebserver.RecordedRequest, list: List<Map<String, Any?>>): Map<String, Any?> {
        val p = params(req)
        val size = p["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val index = p["pageIndex"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return mapOf("list" to list.drop((index - 1) * size).take(size), "totalCount" to list.size,
            "totalPage" to (list.size + size - 1) / size, "pageIndex" to index, "pageSize" to size, "baseUrl" to "")
    }
    /** A like or comment on another user's moment: kept with its time for the owner's notices, and told to the owner. */
    fun notice(entry: Map<String, Any>) = (entry + ("date" to now())).let { state.interactions.add(it); notifyOwner(it) }
    /** The signed-in caller, or the useridx the moment hosts are sent. */
    fun who(req: okhttp3.mockwebserver.RecordedRequest): Long? =
        caller(req)?.id ?: params(req)["useridx"]?.toLongOrNull()?.takeIf { accounts.containsKey(it) }

    // Posting: the text with its picture (or video and cover) files, as a multipart form.
    routes["/AddMoments"] = { req ->
        val me = who(req)
        val p = params(req)
        val text = p["content"].orEmpty()
        val files = multipart(req).mapNotNull { (name, value) ->
            @Suppress("UNCHECKED_CAST")
            if (name == "picture" && value is Pair<*, *>) (value as Pair<String, ByteArray>).let { saveFile(it.first, it.second) } else null
        }
        when {
            me == null -> fail("401", "not signed in")
            text.isBlank() && files.isEmpty() -> fail("1", "the moment is empty")
            else -> {
                val moment = StoredMoment(state.ids.incrementAndGet(), me, text, files, System.currentTimeMillis())
                moment.type = p["type"]?.toIntOrNull() ?: 0
                moment.seconds = p["sec"]?.toLongOrNull() ?: 0L
                state.moments.add(0, moment)
                ok("ok")
            }
        }
    }
    // The square's feed: type 0 every user's moments, 1 those of the users the caller follows;
    // type 2 a user's showcase: the video moments of the user useridx names.
    routes["/QueryMoments"] = { req ->
        val me = who(req)
        val follows = me?.let { accounts[it]?.follows }.orEmpty()
        val list = when (params(req)["type"]) {
            "1" -> state.moments.filter { it.userId in follows }
            "2" -> state.moments.filter { it.type == 3 && it.userId == params(req)["useridx"]?.toLongOrNull() }
            else -> state.moments
        }
        // isAccost: whether the caller has greeted the author (Accosts.kt).
        ok(pageOf(req, list.map { json(it) + ("isAccost" to if (me != null && accosted(me, it.userId)) 1 else 0) }))
    }
    routes["/ViewMoments"] = { req ->
        val moment = state.moments.firstOrNull { it.id == params(req)["id"]?.toIntOrNull() }
        if (moment == null) fail("106", "the moment was deleted") else ok(pageOf(req, listOf(json(moment))))
    }
    routes["/MomentLike"] = { req ->
        val me = who(req)
        val moment = state.moments.firstOrNull { it.id == params(req)["momentId"]?.toIntOrNull() }
        when {
            me == null -> fail("401", "not signed in")
            moment == null -> fail("106", "the moment was deleted")
            me in moment.likers -> fail("1", "already liked")
            else -> {
                moment.likers.add(me)
                if (moment.userId != me) notice(mapOf("owner" to moment.userId, "momentId" to moment.id,
                    "useridx" to me, "nickname" to nameOf(me), "type" to 1, "content" to ""))
                ok("ok")
            }
        }
    }
    routes["/MomentComment"] = { req ->
        val me = who(req)
        val p = params(req)
        val moment = state.moments.firstOrNull { it.id == p["momentId"]?.toIntOrNull() }
        val content = p["content"].orEmpty()
        when {
            me == null -> fail("401", "not signed in")
            moment == null -> fail("106", "the moment was deleted")
            content.isBlank() -> fail("1", "the comment is empty")
            else -> {
                val id = state.ids.incrementAndGet()
                moment.comments.add(mapOf("Id" to id, "Reply" to (p["reply"]?.toIntOrNull() ?: 0), "Useridx" to me,
                    "Content" to content, "Nickname" to nameOf(me)))
                if (moment.userId != me) notice(mapOf("owner" to moment.userId, "momentId" to moment.id,
                    "useridx" to me, "nickname" to nameOf(me), "type" to 2, "content" to content))
                ok(id)
            }
        }
    }
    routes["/DelComment"] = { req ->
        val me = who(req)
        val p = params(req)
        val moment = state.moments.firstOrNull { it.id == p["momentId"]?.toIntOrNull() }
        val id = p["commentId"]?.toIntOrNull()
        if (me == null || moment == null) fail("1", "no such moment")
        else if (moment.comments.removeIf { it["Id"] == id && (it["Useridx"] == me || moment.userId == me) }) {
            // The replies to a deleted comment go with it, and theirs in turn.
            var gone: Set<Any?> = setOf(id)
            while (gone.isNotEmpty()) {
                val replies = moment.comments.filter { it["Reply"] in gone }
                moment.comments.removeAll(replies.toSet())
                gone = replies.map { it["Id"] }.toSet()
            }
            ok("ok")
        }
        else fail("1", "no such comment")
    }
    routes["/DelMoments"] = { req ->
        val me = who(req)
        val id = params(req)["id"]?.toIntOrNull()
        if (me != null && state.moments.removeIf { it.id == id && it.userId == me }) ok("ok") else fail("1", "no such moment")
    }
    // The owner's notices, newest first, with the moment's first picture and a title for the kind of notice.
    routes["/MyMomentsInteract"] = { req ->
        val me = who(req)
        if (me == null) fail("401", "not signed in")
        else ok(pageOf(req, state.interactions.filter { it["owner"] == me }.reversed().map { notice ->
            val moment = state.moments.firstOrNull { it.id == notice["momentId"] }
            notice + mapOf("title" to (if (notice["type"] == 1) "liked your moment" else "commented on your moment"),
                "url" to moment?.images?.firstOrNull().orEmpty(), "headPic" to "")
        }))
    }
}

private fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date())

/** 320001 to the moment's owner: int 0, owner, sender, sender's name (64), head (256), int length, JSON (its highlights, none, in attach.android), NUL. */
private fun StubServer.notifyOwner(notice: Map<String, Any>) {
    val owner = notice["owner"] as Long
    val from = notice["useridx"] as Long
    val socket = userSockets[owner] ?: return
    val json = Gson().toJson(mapOf("msgId" to messages.nextMsgId.incrementAndGet(), "type" to 7,
        "timestamp" to System.currentTimeMillis(), "text" to notice["content"],
        "user" to mapOf("useridx" to from, "nickname" to notice["nickname"]), "attach" to mapOf("momentId" to notice["momentId"], "android" to "[]")))
    val bytes = json.toByteArray(Charsets.UTF_8)
    socket.send(packet(320001, 4 + 8 + 8 + 64 + 256 + 4 + bytes.size + 1) {
        putInt(0).putLong(owner).putLong(from)
        fixed(notice["nickname"].toString(), 64).fixed("", 256)
        putInt(bytes.size + 1).put(bytes).put(0)
    })
}

// Stand-in for the app server's quick phrases ("speech technique") area: each user's own phrases
// (/api/v1/SpeechTechnique/Query, Add, delete; text, picture or voice, the files kept and served
// back) and the recommended phrases it offers a page at a time for each gender (QueryConfig).
package stubserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One stored phrase. [type] 0 chat phrase, 1 accost; [fileType] 0 text, 1 picture, 2 voice. */
class Phrase(val id: Int, val owner: Long, val type: Int, val fileType: Int, val content: String,
             val duration: Int = 0, val width: Int = 0, val height: Int = 0) {
    val status = 0 // the user's own (1 marks the server's, which can't be deleted)
    /** The picture or voice uploaded with it, served back at [content]. */
    @Transient var file: ByteArray? = null
}

/** A recommended phrase of the server's, for users of [gender]. */
class RecommendedPhrase(val id: Int, val content: String, val gender: Int)

/** The most phrases a user keeps of one type and file type (the screens stop at nine as well). */
internal const val PHRASE_LIMIT = 9
/** Recommended phrases per QueryConfig page. */
internal const val RECOMMENDED_PAGE = 3

private val phraseIds = AtomicInteger(100)

internal fun StubServer.installPhrases() {
    routes["/api/v1/SpeechTechnique/Query"] = { req ->
        val account = caller(req)
        val type = req.requestUrl?.queryParameter("type")?.toIntOrNull()
        val fileType = req.requestUrl?.queryParameter("fileType")?.toIntOrNull() ?: -1
        if (account == null) fail("401", "not logged in")
        else ok(phrases.filter { it.owner == account.id && it.type == type && (fileType == -1 || it.fileType == fileType) }
            .sortedByDescending { it.id })
    }
    routes["/api/v1/SpeechTechnique/QueryConfig"] = { req ->
        val account = caller(req)
        val offered = recommendedPhrases.filter { it.gender == account?.gender }
        val pages = maxOf(1, (offered.size + RECOMMENDED_PAGE - 1) / RECOMMENDED_PAGE)
        // The app starts at a random page and walks on: pages past the end wrap round.
        val index = ((req.requestUrl?.queryParameter("pageIndex")?.toIntOrNull() ?: 1) - 1).mod(pages)
        if (account == null) fail("401", "not logged in")
        else ok(offered.drop(index * RECOMMENDED_PAGE).take(RECOMMENDED_PAGE))
    }
    routes["/api/v1/SpeechTechnique/Add"] = { req -> addPhrase(req) }
    routes["/api/v1/SpeechTechnique/delete"] = { req ->
        val account = caller(req)
        val phrase = phrases.firstOrNull { it.id == req.requestUrl?.queryParameter("id")?.toIntOrNull() }
        when {
            account == null -> fail("401", "not logged in")
            phrase == null || phrase.owner != account.id -> fail("404", "no such phrase")
            else -> { phrases.remove(phrase); routes.remove(fileUrlPath(phrase.id)); ok("") }
        }
    }
}

private fun StubServer.addPhrase(req: RecordedRequest): MockResponse {
    val account = caller(req) ?: return fail("401", "not logged in")
    val form = HashMap<String, String>()
    var file: ByteArray? = null
    val contentType = req.getHeader("Content-Type").orEmpty()
    if (contentType.startsWith("multipart/")) {
        multipart(req).forEach { (name, value) -> if (value is Pair<*, *>) file = value.second as ByteArray else form[name] = value as String }
    } else {
        form.putAll(formOf(req.body.readUtf8()))
    }
    val type = form["type"]?.toIntOrNull()
    val fileType = form["fileType"]?.toIntOrNull()
    val id = phraseIds.incrementAndGet()
    val content = if (fileType == 0) form["content"].orEmpty().trim() else fileUrlPath(id)
    return when {
        type !in setOf(0, 1) || fileType !in setOf(0, 1, 2) -> fail("400", "bad phrase type")
        fileType == 0 && content.isEmpty() -> fail("400", "the phrase is empty")
        fileType != 0 && (file == null || file!!.isEmpty()) -> fail("400", "no file")
        phrases.count { it.owner == account.id && it.type == type && it.fileType == fileType } >= PHRASE_LIMIT ->
            fail("400", "at most $PHRASE_LIMIT phrases")
        else -> {
            val phrase = Phrase(id, account.id, type!!, fileType!!, if (fileType == 0) content else httpUrl + content,
                form["duration"]?.toIntOrNull() ?: 0, form["width"]?.toIntOrNull() ?: 0, form["height"]?.toIntOrNull() ?: 0)
            phrase.file = file
            file?.let { bytes -> routes[content] = { _ -> MockResponse().setBody(Buffer().write(bytes)) } }
            phrases.add(phrase)
            ok(phrase)
        }
    }
}

private fun fileUrlPath(id: Int) = "/files/phrases/$id"


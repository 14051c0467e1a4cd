package app.comment

import app.http.Http
import app.http.ResponseParser
import java.util.concurrent.Callable

/**
 * The like (follow) request of the profile screen, run on a worker thread: follows [userId]
 * ([type] 1 = follow) and returns the server's message. The path sits beside UserFans/QueryFollow.
 */
class CommentRequest(private val userId: Long, private val type: Int) : Callable<String> {
    override fun call(): String {
        val request = Http.get("/api/v1/UserFans/AddFollow")
            .add("useridx", userId)
            .add("type", type)
        return ResponseParser<String>(String::class.java).onParse(request.execute())
    }
}

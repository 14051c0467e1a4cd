/*
 * Builds the comment endpoints, each a JSON POST that carries the current session's user id and
 * the moment id. Posting parses the reply as an int comment id and maps it to a Comment object.
 * Deleting hands back the request task with a string result.
 */
package app.comment
import app.http.ResponseParser

import app.model.UserSession
import app.http.Http
import app.http.RequestTask
import app.model.Moment
import io.reactivex.rxjava3.core.Observable

/**
 * 评论相关API
 */
internal object CommentApi {


    /**
     * 发送(回复）评论
     */
    fun postComment(moment: Int, replyComment: Int, content: String): Observable<Moment.Comment> {
        val request = Http.postJson("http://api.example/MomentComment")
        request.addParam("useridx", UserSession.id.toString())
        request.addParam("momentId", moment.toString())
        val reply = replyComment.toString()
        // The reply field is sent only for a positive id. Zero or below posts a top-level comment.
        // It goes into the JSON body.
        if (replyComment > 0) {
            request.add("reply", reply)
        }
        request.addParam("content", content)
        // The server answers with the new comment's id as an Int. ReplyCommentMapper combines that
        // id with the reply id and content sent here.
        val task = RequestTask(request, ResponseParser(Int::class.java))
        return task.map(ReplyCommentMapper(replyComment, content))
    }

    /**
     * 删除（回复）评论
     */
    @JvmStatic
    fun deleteComment(moment: Int, comment: Int): RequestTask<String> {
        val request = Http.postJson("http://api.example/DelComment")
        request.addParam("useridx", UserSession.id.toString())
        request.addParam("momentId", moment.toString())
        // Both ids are sent because the endpoint names the comment inside its moment.
        request.addParam("commentId", comment.toString())
        return RequestTask(request, ResponseParser(String::class.java))
    }
}

package app.comment
import app.http.ResponseParser

import app.model.UserSession
import http.Http
import http.Parsers
import http.RequestTask
import http.addParam
import reactive.MapSource

/**
 * 评论相关API
 */
internal object CommentApi {


    /**
     * 发送(回复）评论
     */
    fun postComment(moment: Int, replyComment: Int, content: String): MapSource<*, *> {
        val request = Http.postJson("http://api.example/MomentComment")
        request.addParam("useridx", UserSession.id.toString())
        request.addParam("momentId", moment.toString())
        val reply = replyComment.toString()
        // The reply field is sent only for a positive id. Zero or below posts a top-level comment.
        // It goes straight into bodyParams, which is created first if null.
        if (replyComment > 0) {
            val params = request.params
            if (params.bodyParams == null) {
                params.bodyParams = LinkedHashMap()
            }
            params.bodyParams!!["reply"] = reply
        }
        request.addParam("content", content)
        val task = RequestTask(request, ResponseParser(Int::class.java))
        // The returned id becomes a Comment through ReplyCommentMapper.
        return MapSource(task, ReplyCommentMapper(replyComment, content))
    }

    /**
     * 删除（回复）评论
     */
    fun deleteComment(moment: Int, comment: Int): RequestTask<*> {
        val request = Http.postJson("http://api.example/DelComment")
        request.addParam("useridx", UserSession.id.toString())
        request.addParam("momentId", moment.toString())
        request.addParam("commentId", comment.toString())
        return RequestTask(request, Parsers.of(String::class.java))
    }
}

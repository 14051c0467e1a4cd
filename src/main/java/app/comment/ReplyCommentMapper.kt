/*
 * Maps the integer id returned for a posted comment into a Comment that carries that id, the
 * session's user id and nickname, and the reply id and content given at construction.
 */
package app.comment

import app.model.Moment
import app.model.UserSession
import io.reactivex.rxjava3.functions.Function

/**
 * 数据转换，将服务器响应的评论id转换为Comment对象
 */
internal class ReplyCommentMapper(
    private val reply: Int,
    private val content: String?
) : Function<Int, Moment.Comment> {

    override fun apply(t: Int): Moment.Comment {
        return Moment.Comment().apply {
            id = t
            userIdx = UserSession.id
            nickname = UserSession.nickname
            replyId = reply
            this.content = this@ReplyCommentMapper.content
        }
    }
}

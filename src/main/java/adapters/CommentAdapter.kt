/*
 * Shows a moment's comments as single styled text lines, capped at ten rows unless showFull is
 * set, with the tenth row replaced by a view-all label. Each nickname in a line gets a colour span
 * and a click span that opens that user's profile. A reply also links the nickname of the comment
 * it answers, which is looked up in the adapter's data by replyId. A shared
 * HtmlTextView.LinkTouchMovement makes the spans clickable, and long presses are routed through
 * secondaryClickListener.
 */
package adapters

import adapter.ItemBindingAdapter
import adapter.ItemClickListener2
import adapter.ItemLongClickListener
import android.view.ViewGroup
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import app.binding.ContentBaseBinding
import app.model.Moment
import app.widget.HtmlTextView
import com.bs.chat.R

class CommentAdapter(list: List<Moment.Comment>,   var showFull:Boolean  ) :
    ItemBindingAdapter<ContentBaseBinding, Moment.Comment>(R.layout.item_content_base, list) {

    /**
     * Base for the nickname click spans: linked text is drawn in the paint's link colour with no
     * underline, and onClick is left to subclasses.
     */
    abstract class NicknameSpan : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor // 使用链接颜色
            ds.isUnderlineText = false // 不显示下划线
        }

    }

    /**
     * Long-press handler of a comment row, called like a click (parent, row view, comment,
     * position). Setting it installs the adapter's long-click listener.
     */
    var secondaryClickListener: ItemClickListener2<Moment.Comment>? = null
        set(value) {
            field = value
            // A null value clears the long-click listener. Otherwise the position passed on is
            // data.indexOf(comment), the first equal comment in the full list, and returning true
            // consumes the long press.
            longClickListener = value?.let { listener ->
                ItemLongClickListener<Moment.Comment> { view, item ->
                    val comment = item as Moment.Comment
                    listener.onItemClick(view.parent as ViewGroup, view, comment, data.indexOf(comment))
                    true
                }
            }
        }

    /**
     * With showFull false and, say, 25 comments, only 10 rows are created; a list of 10 or fewer
     * keeps its size.
     */
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        return   if(itemCount>10 && !showFull) 10 else itemCount
    }
    override fun bindItem(binding: ContentBaseBinding, item: Moment.Comment, position: Int, payloads: List<Any>) {
        val textView = binding.content
        // This check does not look at the list size, so with showFull false the row at index 9
        // always shows the label; exactly 10 comments therefore show 9 comments plus the label.
        if (!showFull && position==9){
            textView.text = Html.fromHtml(  binding.formatString(
            R.string.label_view_all_comments
        ))}
        else{
            val spannable: SpannableString

            // A replyId greater than 0 marks a reply; 0 or a negative value is bound as a plain
            // comment.
            if (item.replyId > 0) {
                // 这是一个回复评论，需要找到被回复的评论
                val repliedComment = data.find { it.id == item.replyId }
                // If the replied comment is not in data, the receiver name is empty and its spans
                // cover zero characters. ReplyProfileSpan then gets null, so tapping there does
                // nothing.
                val toNickname = repliedComment?.nickname ?: ""

                // 使用格式化字符串显示回复关系
                val formattedText = binding.formatString(
                    R.string.moment_comment_reply,
                    item.nickname,
                    toNickname,
                    item.content
                )

                // 创建 SpannableString，以便对不同的部分应用样式
                spannable = SpannableString(formattedText)

                // 为 Commenter 设置点击事件
                spannable.setSpan(
                    ProfileClickSpan(binding,  item),
                    0,
                    item.nickname.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // Receiver 的起始位置 = (Commenter.nickname.length + 2)
                // 结束位置 = 起始位置 + Receiver.length
                spannable.setSpan(
                    ReplyProfileSpan(binding, repliedComment),
                    (item.nickname.length + 2),
                    (item.nickname.length + 2) + toNickname.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // 可以为回复关系中的昵称设置颜色，而不是让整个文本都变色
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#62A7FF")),
                    0,
                    item.nickname.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The offsets assume moment_comment_reply starts with the commenter's nickname and
                // puts exactly two characters before the receiver's. For example, commenter "Ann"
                // and receiver "Bo" give ranges 0–3 and 5–7, so changing that string resource
                // shifts the highlights.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#62A7FF")),
                    (item.nickname.length + 2),
                    (item.nickname.length + 2) + toNickname.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )


            } else {
                // 普通评论，只需要处理一个昵称（评论者）
                val formattedText = binding.formatString(
                    R.string.moment_comment_simple,
                    item.nickname,
                    item.content
                )

                // Assumes moment_comment_simple begins with the nickname, so both the click span
                // and the colour span cover 0 up to nickname.length.
                spannable = SpannableString(formattedText)

                // 为评论者设置点击事件
                spannable.setSpan(
                    NicknameClickSpan(binding, item),
                    0,
                    item.nickname.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#62A7FF")),
                    0,
                    item.nickname.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

        textView.text = spannable

        // The movement method is created lazily once and then reused for every row bound here.
        if( HtmlTextView.LinkTouchMovement.instance==null ) {
            HtmlTextView.LinkTouchMovement.instance =  HtmlTextView.LinkTouchMovement()
        }
        // A TextView passes taps to its ClickableSpans only when it has a link-aware movement
        // method like this one.
        textView.movementMethod = HtmlTextView.LinkTouchMovement.instance

            }
    }
}

/*
 * Binds a ShareInfo comment into a comment_item row with the avatar, nickname, title and a time
 * relative to now, then either the comment text or one image. Text wins over the url, so a comment
 * with both shows only its text.
 */
package adapters

import com.bs.chat.R
import adapter.ItemBindingAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.UserCardBinding
import app.model.ShareInfo
import com.blankj.utilcode.util.TimeUtils

class CommentAdapter2(dataList: List<Any?>)
    : ItemBindingAdapter<ViewDataBinding, Any?>(R.layout.comment_item, dataList)
{
    init
    {
        addChildIds(R.id.buttonView)
    }

    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val bind: UserCardBinding = binding as UserCardBinding
        val item: ShareInfo = data as ShareInfo
        bind.avatarView.setImage(item.getHeadPic())
        bind.countText.setText(item.nickname)
        // The span is measured against the current time, so binding the same item again later may
        // show a different label.
        val time = TimeUtils.getFriendlyTimeSpanByNow(item.getDate())
        bind.timeText.setText(time)
        bind.titleText.setText(item.title)
        val text: String? = item.getContent()
        val hasText = text.isNullOrBlank().not()
        val image = bind.userNameView
        val txt4 = bind.subtitleText
        // A recycled row must not keep the last comment's text or image: both start hidden
        // and stay so for a comment with neither text nor url.
        txt4.setVisibility(View.GONE)
        image.setVisibility(View.GONE)
        if (hasText)
        {
            txt4.setText(text)
            txt4.setVisibility(View.VISIBLE)
            image.setVisibility(View.GONE)
        }
        else
        {
            // This runs only when the text is null or blank. A null or blank url here leaves both
            // views hidden.
            val url: String? = item.getUrl()
            val hasUrl = url.isNullOrBlank().not()
            if (hasUrl)
            {
                image.setImage(item.getUrl())
                txt4.setVisibility(View.GONE)
                image.setVisibility(View.VISIBLE)
            }
        }
    }
}

package adapters

import com.bs.chat.R
import adapter.ItemBindingAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.UserCardBinding
import app.model.ShareInfo
import util.text.TimeFormat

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
        bind.img.setImage(item.getHeadPic())
        bind.txt.setText(item.nickname)
        val time = TimeFormat.format(item.getDate())
        bind.txt2.setText(time)
        bind.txt3.setText(item.title)
        val text: String? = item.getContent()
        val hasText = text.isNullOrBlank().not()
        val image = bind.img2
        val txt4 = bind.txt4
        // Text wins: non-blank content hides the image even when a url is present.
        if (hasText)
        {
            txt4.setText(text)
            txt4.setVisibility(View.VISIBLE)
            image.setVisibility(View.GONE)
        }
        else
        {
            val url: String? = item.getUrl()
            val hasUrl = url.isNullOrBlank().not()
            // With neither text nor url, both views keep whatever visibility they had before.
            if (hasUrl)
            {
                image.setImage(item.getUrl())
                txt4.setVisibility(View.GONE)
                image.setVisibility(View.VISIBLE)
            }
        }
    }
}

/*
 * Binds a feed of moments into two row kinds: an unread-message header (view type 0) and a detail
 * card (type 1). A detail bind fills in author info, age, text, up to six photos and up to five
 * liker avatars. It also creates a fresh CommentAdapter wired to CommentClickListener and
 * ActionListener. Callers get image taps and reply requests through the two nullable callback
 * fields. A bind with payloads refreshes only the audit and accost marks.
 */
package adapters

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import adapter.BindingAdapter
import adapter.BindingViewHolder
import app.binding.AbstractDetailBinding
import app.binding.HeaderLabelBinding
import app.model.Moment
import app.model.UserSession
import app.navigation.setTextColorRes
import app.widget.RoundImageView
import com.bs.chat.R
import com.blankj.utilcode.util.TimeUtils
import app.ui.setNickname
import com.blankj.utilcode.util.ScreenUtils
import java.util.Calendar

class DynamicAdapter(data : List<Moment>) : BindingAdapter<Moment>(data) {
    /**
     * Each photo takes this fraction of the padded content width; three photos per row leave the
     * rest as two gaps, computed in onCreateViewHolder.
     */
    val widthRatio = 0.32047F

    var imageClickListener : ((position: Int, id: Int, root: View, point: Point)->Unit)? = null
    var commentListener : ((id: Int, commentId: Int, name: String)->Unit)? = null

    /**
     * Overwritten by the header bar's down-pointer listener on every row that has comments, so it
     * holds the last press in whichever row was touched; all rows share one Point.
     */
    val touchPoint = Point()

    /**
     * Created once; the age shown is this instance's year minus the birth year.
     */
    val calendar = Calendar.getInstance()

    init {
        // These view types match getItemViewType: 0 is the unread header and 1 is the detail card.
        mapLayout(0, R.layout.abstract_detail_auto_1)
        mapLayout(1, R.layout.abstract_detail_auto)

        // Registers these child views with the base adapter; one of the ids is given as a raw
        // number.
        addChildIds(2131296810, R.id.iv_more, R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3, R.id.iv_photo4,
                R.id.iv_photo5, R.id.iv_photo6, R.id.tv_like, R.id.tv_reply, R.id.iv_dymaic,
                R.id.iv_head5, R.id.iv_head4, R.id.iv_head3, R.id.iv_head2, R.id.iv_head1,
                R.id.chitchat_tv, R.id.chitchat_iv)
    }

    override fun bindItem(
            holder: BindingViewHolder<*>,
            dynamic: Moment,
            position: Int,
            payloads: MutableList<Any>
    ) {
        val data = dynamic
        val binding = holder.binding
        // Header rows show only the unread avatar and count, so no other field is read.
        if (binding is HeaderLabelBinding) {
            binding.headerView.setImage(data.unreadHead)
            binding.labelText.text = getString(binding, R.string.unread_message, data.unreadCount)
            return
        }
        if(binding !is AbstractDetailBinding) return
        // Both marks start hidden so a recycled row shows neither unless a case below turns one
        // on; the author's own moment that is not under audit shows neither.
        binding.avatarView.isVisible = false
        val greetView = binding.textView2
        greetView.isVisible = false

        val avatarView = binding.avatarView

        // The author's own moment can show only the fixed audit status text; anyone else's moment
        // always shows the avatar view, with or without the accost mark.
        if (data.useridx ==  UserSession.id) {
            if (data.isAudit) {
                avatarView.isVisible = false
                greetView.isVisible = true
                greetView.text = "审核中"
            }
        }
        else {
            if (data.isAccost) {
                avatarView.isVisible = true
                avatarView.setImageResource(R.drawable.zzzzzzz_8)
            }
            else {
                avatarView.isVisible = true
                // A row recycled from an accosted moment keeps its mark otherwise.
                avatarView.setImageDrawable(null)
            }
        }

        // partial updates only refresh the state above
        if (payloads.isNotEmpty()) return

        val level = data.vipLevel
        val nameText = binding.tvNickname
        nameText.setTextColorRes(if(level > 0) R.color.vipNicknameColor else R.color.text_color)
        val head = data.headPic
        val headView = binding.tagRow1
        headView.setImage(head)

        val name = data.nickname
        nameText.setNickname(name, data.useridx)
        val canComment = if(data.canComment()) View.VISIBLE else View.GONE
        val commentView = binding.textView3
        commentView.visibility = canComment

        val footer = binding.footer
        footer.setLevel(data.vipLevel)

        val isVisible = data.isRealPeople()
        binding.imageView2.isVisible = isVisible

        val genderBackground = if(data.sex == 0) {
            R.drawable.dynamic_sexy_bg
        }
        else R.drawable.dynamic_gay_bg

        val tv = binding.textView8.apply {
            setBackgroundResource(genderBackground)
        }

        // the first "-" separated part of the birthday is the year
        val birthday = data.birthday
        // A null birthday, an empty string or a first part that is not a number all give -1; any
        // year of 0 or below is shown as is instead of an age.
        val year = birthday?.let {
            s -> s.split("-")
        }?.getOrNull(0)?.toIntOrNull() ?: -1
        tv.text = "${if (year > 0) calendar.get(Calendar.YEAR)-year else year}"
        val text = getString(binding, R.string.birthday_diff, if(year > 0) calendar.get(Calendar.YEAR)-year else year)
        binding.textView1.text = text
        val contentText = data.content
        val contentView = binding.textView4
        contentView.text = contentText
        val valueGreet = !contentText.isNullOrBlank()
        contentView.isVisible = valueGreet
        val date = TimeUtils.getFriendlyTimeSpanByNow(data.date)
        binding.textView9.text = date

        val likeText = data.likeCount.toString()
        val likeView = binding.textView5
        likeView.text = likeText
        val drawable = likeView.compoundDrawablesRelative[0]
        val isLike = data.isLike
        // Switches the like icon's drawable level: 1 when the viewer has liked the moment, 0
        // otherwise.
        drawable?.let {
            it.level = if(isLike) 1 else 0
        }

        val imageViews = arrayOf<RoundImageView>(binding.ivPhoto1,
                binding.tagRow8, binding.tagRow9, binding.tagRow10,
                binding.tagRow11, binding.tagRow12)

        val iv_1 = binding.ivPhoto1
        val photoList = data.append
        val widthRatio = widthRatio
        val imageCount = photoList.size
        val videoView = binding.imageView1
        // A single photo keeps its own aspect ratio, clamped to between 9:16 and 2:1. For example,
        // 1920x1080 gives 1.78, a horizontal weight of about 0.57 and a dimension ratio of about
        // 1.78. A 1080x1920 photo clamps to 0.5625 and, being below 1, gets a weight of 0.4. Zero
        // photos or several photos use a square cell at widthRatio.
        if(imageCount == 1) {
            val item = photoList[0]
            videoView.isVisible = item.isVideo()
            var weight = item.oriwidth.toFloat()/item.oriheight
            if (weight < 9F / 16) weight = 9F / 16
            if (weight > 2) weight = 2.0F
            val horizontalWeight = if(weight < 1) 0.4F else weight * widthRatio
            val params = (iv_1.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.horizontalWeight = horizontalWeight
                dimensionRatio = "$weight"
            }
            iv_1.layoutParams = params
        }
        else {
            videoView.isVisible = false
            val params = (iv_1.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalWeight = widthRatio
                dimensionRatio = "1"
            }
            iv_1.layoutParams = params
        }

        (0 until 6).forEach {
            if (it < imageCount) {
                imageViews[it].isVisible = true
                imageViews[it].setImage(data.append[it].original)
            }
            else {
                imageViews[it].isVisible = false
            }
        }

        val isTop = data.isTop
        binding.titleView.isVisible = isTop

        val likeUsers = data.likeUsers
        val likeViews = arrayOf<RoundImageView>(binding.tagRow2,
                binding.tagRow3, binding.tagRow4, binding.tagRow5, binding.tagRow6)

        // A null liker list counts as zero likers, and at most five avatars are filled.
        val likeCount = likeUsers?.size ?: 0
        (0 until likeViews.size).forEach {
            val view = likeViews[it]
            if(it < likeCount) {
                val avatar = likeUsers!![it].headPic
                view.setImage(avatar)
                view.isVisible = true
            }
            else {
                view.isVisible = false
            }
        }

        val moreView = binding.textView6
        val moreViewVisible = likeCount != 0
        moreView.isVisible = moreViewVisible
        if(moreViewVisible) {
            // Above five likers a different string is used, still given the full count.
            val text = if (likeCount > 5) getString(binding, R.string.more_like_s, likeCount) else getString(binding, R.string.like_num, likeCount)
            moreView.text = text
        }

        // The divider separates likes from comments, so it needs both.
        val commentVisible = likeCount != 0 && !data.comments.isNullOrEmpty()
        binding.divider.isVisible = commentVisible
        val commentText = data.commentCount.toString()
        binding.textView3.text = commentText

        val isCommentEmpty = data.comments.isNullOrEmpty()

        val commentRecycler = binding.recyclerView

        val headerBar = binding.headerBar
        // Without comments, the header bar appears only when there are likers and takes the
        // rounded-top background. With comments, it gets the other background and the list below
        // it.
        if(isCommentEmpty) {
            commentRecycler.isVisible = false
            if(!data.likeUsers.isNullOrEmpty()) {
                headerBar.isVisible = true
                headerBar.setBackgroundResource(R.drawable.bg_white_up_cornered)
            }
            else headerBar.isVisible = false
        }
        else {
            headerBar.setOnDownPointListener {
                x, y ->  touchPoint.set(x.toInt(), y.toInt())
            }
            commentRecycler.isVisible = true
            val comments = data.comments
            // A new adapter is created on every full bind; it takes the moment's expand flag, so
            // an expansion made in CommentClickListener survives rebinding.
            val adapter = CommentAdapter(comments, data.isExpandComment)
            adapter.clickListener = CommentClickListener(data, this)
            adapter.longClickListener = ActionListener(0, data, this)
            commentRecycler.adapter = adapter
            headerBar.isVisible = true
            headerBar.setBackgroundResource(R.drawable.inner_inner_inner_foreground)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.binding
        if(binding is AbstractDetailBinding) {
            // gap left over by three photos of widthRatio each across the padded width
            val screenWidth = ScreenUtils.getScreenWidth()
            val container = binding.container
            val contentWidth = screenWidth-container.paddingStart-container.paddingEnd
            // With a content width of 1000 px, (1 - 0.96141) * 1000 / 2 is about 19.3, truncated
            // to a 19 px gap.
            val gap = ((1-widthRatio*3)*contentWidth/2).toInt()
            binding.flowPanel.setHorizontalGap(gap)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Any unread count above zero makes the item a header row, whatever else it holds.
        return if(data[position].unreadCount > 0) 0 else 1
    }
}

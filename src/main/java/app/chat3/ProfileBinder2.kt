/*
 * Binds a loaded Moment into MomentDetailFragment's MainContentBinding; the fragment is held under
 * the name viewModel. It stores the moment on the fragment and refreshes the toolbar menu. It then
 * fills the author header, age badge, media grid, like row and comment list, each section taking
 * its visibility from the moment's fields. Calling it again re-renders every section, and the
 * comment adapter is rebuilt each time. The only write to the moment itself is clearing its
 * one-shot like-animation flag.
 */
package app.chat3

import com.bs.chat.R

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.CommentAdapter
import app.binding.MainContentBinding
import app.model.Moment
import app.model.Moment.MomentImage
import app.model.UserSession
import app.navigation.setTextColorResource
import app.widget.RoundImageView
import java.util.Calendar

class ProfileBinder2(
    private val binding: MainContentBinding,
    private val viewModel: MomentDetailFragment
) : Function1<Moment, Unit> {

    override fun invoke(d: Moment) {

        viewModel.moment = d
        // The menu was built before the moment loaded: the owner's delete item comes in now.
        viewModel.getToolbar().invalidateMenu()
        viewModel.mT.stop()

        binding.setExpanded(true)

        binding.run {
            /* ---------------- 头像 + 昵称 + 简介 ---------------- */
            avatarImage.setImage(d.headPic)
            titleText.text = d.nickname
            // A vipLevel above 0 gives the VIP name colour; otherwise the name is black.
            val colorRes = if (d.vipLevel > 0) R.color.colorVIP else R.color.black
            titleText.setTextColorResource(colorRes)

            // Null or whitespace-only content hides the description.
            val notEmpty = d.content?.isNotBlank() == true
            descriptionText.text       = d.content
            descriptionText.visibility = if (notEmpty) View.VISIBLE else View.GONE

            // The icon is set through the fragment's binding, cast to MainContentBinding, and not
            // through the receiver binding.
            if (d.isAccost) {
                (viewModel.getBinding() as MainContentBinding)
                    .closeImage.setImageResource(R.drawable.phonic_realcheck)
            }

            // The close image is hidden on the signed-in user's own moment.
            closeImage.visibility = if (d.useridx == UserSession.id) View.GONE else View.VISIBLE
            statusText.visibility  = if (d.canComment()) View.VISIBLE else View.GONE
            vipLevelView.setLevel(d.vipLevel)
            bottomBar.visibility   = if (d.isRealPeople) View.VISIBLE else View.GONE

            /* ---------------- 年龄 ---------------- */
            val birthYear = d.birthday
                ?.split("-")
                ?.firstOrNull()?.toIntOrNull() ?: -1              // 取出年份或 -1
            // Age is the calendar's year minus the first dash-separated field of birthday,
            // ignoring month and day. A null birthday or a non-numeric field gives -1, and a zero
            // year gives 0. Either value is shown as the age text unchanged.
            val age = if (birthYear > 0) viewModel.calendar[Calendar.YEAR] - birthYear else birthYear
            // sex 0 gets the female label; any other value gets the male one.
            contentList.setBackgroundResource(
                if (d.sex == 0) R.drawable.user_female_label else R.drawable.label_male
            )
            contentList.text = age.toString()
            timeText.text    = formatMomentTime(d.date)

            /* ---------------- 点赞状态 ---------------- */
            subtitleText.text = d.likeCount.toString()
            // Level 1 on the start drawable marks the moment as liked and 0 as not liked. A
            // missing start drawable is skipped.
            subtitleText.compoundDrawablesRelative[0]?.level = if (d.isLike) 1 else 0

            /* ---------------- 图片 / 视频布局 ---------------- */
            // 九宫格 6 张
            val moreImages: Array<RoundImageView?> = arrayOf(
                iconA, iconB, iconC,
                tabOne, tabTwo, tabThirteen
            )
            // Exactly one item gets an aspect-fitted first cell. Any other count, zero included,
            // uses square cells and a one-third guideline.
            val updateEnd = d.append.size

            if (updateEnd == 1) {
                val image = d.append[0] as MomentImage
                videoIcon.visibility = if (image.isVideo) View.VISIBLE else View.GONE

                // Float division. Portrait 900x1600 gives 0.5625, which is kept, and the guideline
                // is 0.4. A 600x1800 image gives 0.333, raised to 0.5625. Landscape 1600x900 gives
                // about 1.78 and a guideline of about 0.59. Equal sides take the landscape branch:
                // ratio 1, guideline about 0.333. A zero height with a non-zero width gives
                // infinity, which is clamped to 2.
                var ratio = image.oriwidth * 1f / image.oriheight
                if (image.oriheight > image.oriwidth) {
                    // 竖图
                    if (ratio < 0.5625f) ratio = 0.5625f
                    guideline.setGuidelinePercent(0.4f)
                } else {
                    // 横图
                    if (ratio > 2f) ratio = 2f
                    // The guideline grows with the ratio, reaching about 0.667 at the clamp of 2.
                    guideline.setGuidelinePercent(0.33333f * ratio)
                }
                // dimensionRatio gets the float's string form, for example "2.0".
                iconA.layoutParams = (iconA.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { dimensionRatio = ratio.toString() }
            }
            else {
                videoIcon.visibility = View.GONE
                guideline.setGuidelinePercent(.3333f)
                iconA.layoutParams = (iconA.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { dimensionRatio = "1" }
            }

            // 渲染追加图片
            for (idx in 0 until moreImages.size) {
                if (idx < updateEnd) {
                    moreImages[idx]?.visibility = View.VISIBLE
                    moreImages[idx]?.setImage(
                        (d.append[idx] as MomentImage).original
                    )
                } else {
                    moreImages[idx]?.visibility = View.GONE
                }
            }

            /* ---------------- 点赞头像行 ---------------- */
            val likeAvatars = arrayOf(
                tabFour, tabFive, tabSix,
                tabSeven, tabEight
            )
            val likeCount = d.likeUsers.size

            // The first five likers fill the avatars and the remaining avatar slots are hidden.
            for (idx in 0 until likeAvatars.size) {
                val imageView = likeAvatars[idx]

                if (idx < likeCount) {
                    imageView.setImage(d.likeUsers[idx].headPic)
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.GONE
                }
            }

            if (d.isShowLikeAnim) {
                tabNine.setImage("http://cdn.example/Client/webp/like.webp")
                // The flag is cleared so that re-binding the same moment does not load the
                // animation again.
                d.isShowLikeAnim = false
            }

            tabTen.run {
                if (likeCount == 0) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    // Counts above five, the number of avatar slots, use the second format string.
                    text = if (likeCount > 5)
                        viewModel.getString(R.string.dislickCountFormat2, likeCount)
                    else
                        viewModel.getString(R.string.dislickCountFormat, likeCount)
                }
            }

            // Shown only when the moment has both likers and comments.
            tabEleven.visibility =
                if (likeCount == 0 || d.comments.isNullOrEmpty()) View.GONE else View.VISIBLE

            /* ---------------- 评论数量 ---------------- */
            statusText.text = d.commentCount.toString()

            /* ---------------- 评论列表 ---------------- */
            val comments = d.comments
            if (comments.isNullOrEmpty()) {
                contentList2.visibility = View.GONE
                // With no comments, tabThree stays visible only if someone liked the moment.
                tabThree.visibility     = if (d.likeUsers.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            else {
                // Where tabThree was last pressed is kept in the fragment's point (for the popup
                // shown at the touch), only when comments exist.
                tabThree.setOnDownPointListener { x, y -> viewModel.point.set(x.toInt(), y.toInt()) }
                contentList2.visibility = View.VISIBLE

                // A new adapter is built on every bind. Its listeners receive the fragment, the
                // moment and this binding.
                val adapter = CommentAdapter(comments, true).apply {
                    clickListener = CommentClickListener(viewModel)
                    secondaryClickListener = ClickListenerHelper(d, viewModel, binding)
                }
                contentList2.adapter = adapter

                tabThree.visibility = View.VISIBLE
                tabThree.setBackgroundResource(R.drawable.border_more_time_down_buju)
            }
        }
    }
}

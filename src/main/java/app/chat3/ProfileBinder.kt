/*
 * Fills the profile header from one UserDetail: name and id, gender background, follow and fan
 * counts, VIP, wealth and charm badges, per-service prices, intimacy state, gift wall and
 * verification labels. The charm badge is built from one image per digit. It reuses the header's
 * existing ImageView children and trims extras, so rebinding with another user updates it in
 * place.
 */
package app.chat3

import app.util.AppUtils

import android.widget.ImageView
import android.widget.LinearLayout
import adapters.GiftStockAdapter
import app.binding.HomeBinding
import app.chat.AppConfig
import app.model.UserDetail
import app.navigation.setTextColorRes
import app.speech.UserProfileFragment
import state.AppState
import app.util.Dimens
import java.math.RoundingMode
import java.util.LinkedList

class ProfileBinder(
    private val binding: HomeBinding,
    private val host: UserProfileFragment
) : (UserDetail) -> Unit {

    override fun invoke(user: UserDetail) {
        host.setTitle2(user.userInfo.myname)
        val pattern = user.userInfo.charmLevel
        binding.iconOne.visibility = if (pattern > 0) 0 else 8
        val text = user.userInfo.useridx.toString()
        val view = binding.tagThreeText
        view.text = text
        binding.reviewText.visibility = 0
        view.visibility = 0
        // Gender 1 picks one background drawable; every other gender value picks the other.
        val backgroundRes = AppUtils.drawable(if (user.userInfo.gender == 1) 2131231427 else 2131231437)
        binding.extraThreeText.background = backgroundRes
        binding.refundText.text = user.sundryVm.followNum.toString()
        val tvName = binding.tvName
        val info = user.userInfo
        AppState.bindUserName(tvName, info.myname, info.useridx)
        val vipLevel = user.userInfo.vipLevel
        // The VIP level and name colour change only for a level above 0.
        if (vipLevel > 0) {
            binding.footerView.setLevel(vipLevel)
            tvName.setTextColorRes(2131100405)
        }
        binding.iconFour.visibility = if (user.userInfo.onlineStatus > 0) 0 else 8
        val wealthLevel = user.userInfo.wealthLevel
        val toolbarView = binding.toolbarView
        toolbarView.visibility = if (wealthLevel > 0) 0 else 8
        toolbarView.setLevel(wealthLevel)
        var charmLevel = user.userInfo.charmLevel
        val headerView = binding.headerView
        headerView.visibility = if (charmLevel > 0) 0 else 8
        val gender = user.userInfo.gender
        // Charm badge style, capped at level 8
        var range = 8
        // Integer division: charm 37 gives 37/10 + 1 = 4, while charm 95 gives 10, which stays at
        // the cap.
        val computedRange = charmLevel / 10 + 1
        if (computedRange <= 8) {
            range = computedRange
        }
        headerView.setBackgroundResource(AppUtils.drawableId("charm_big_${gender}_level$range"))
        val stack = LinkedList<Int>()
        // Digit style range: below 4 becomes 1, and 4–5 become 4. Gender 0 keeps 6–7 and turns 8
        // into 7; other genders keep 6 and turn 7–8 into 6.
        if (gender == 0) {
            if (range >= 4) {
                if (range < 6) {
                    range = 4
                } else if (range > 7) {
                    range = 7
                }
            } else {
                range = 1
            }
        } else if (range >= 4) {
            if (range < 6) {
                range = 4
            } else if (range > 6) {
                range = 6
            }
        } else {
            range = 1
        }
        // One digit image per decimal digit, most significant first
        while (charmLevel > 0) {
            // push adds at the head, so charm 37 pushes num7 and then num3, and the list reads
            // num3, num7. Charm 0 pushes nothing.
            stack.push(AppUtils.drawableId("charm_${gender}_level${range}_num${charmLevel % 10}"))
            charmLevel /= 10
        }
        // Removes surplus digit views; for example, a 3-child header showing a 2-digit level drops
        // the last child.
        if (headerView.childCount > stack.size) {
            headerView.removeViews(stack.size, headerView.childCount - stack.size)
        }
        stack.forEachIndexed { title, labelText ->
            val childView = headerView.getChildAt(title)
            // Existing ImageView children are reused by index. Missing ones are added as 7×9 dp
            // images with a -2 dp left margin, so the digits sit slightly overlapped.
            val textView = if (childView is ImageView) childView else null
            if (textView != null) {
                textView.setImageResource(labelText)
            } else {
                val imageContainer = ImageView(headerView.context)
                imageContainer.setImageResource(labelText)
                val stackHeight = LinearLayout.LayoutParams(Dimens.dp(7.0f), Dimens.dp(9.0f))
                stackHeight.leftMargin = Dimens.dp(-2.0f)
                headerView.addView(imageContainer, stackHeight)
            }
        }
        val sundryVm = user.sundryVm
        binding.titleText.text = sundryVm.fansNum.toString()
        // Three amounts, each rounded half-up, fill one format string.
        val cashInfo = host.getString(
            2131952749,
            AppUtils.formatMoney(sundryVm.voiceCash, RoundingMode.HALF_UP),
            AppUtils.formatMoney(sundryVm.videCash, RoundingMode.HALF_UP),
            AppUtils.formatMoney(sundryVm.imCash, RoundingMode.HALF_UP)
        )
        binding.couponText.text = cashInfo
        // Selected only while intimacy is below the configured threshold.
        binding.coverImage.isSelected = !(user.sundryVm.intimate >= AppConfig.intimacyThreshold())
        val giftWall = user.giftWall
        // The gift section and its adapter are set only for a non-empty gift wall.
        if (!(giftWall == null || giftWall.isEmpty())) {
            binding.contentLayout.visibility = 0
            binding.gridView.adapter = GiftStockAdapter(giftWall)
        }
        // authentication may be null. In that case all four flags are null, every label gets its
        // non-1 text and no summary is built.
        val info3 = user.authentication
        // Collects a label plus separator for each of real person, real name and mobile whose flag
        // equals 1; weixin is not included.
        val boundary = StringBuilder()
        val realPerson = info3?.realPerson
        val truthText = binding.countText
        truthText.isSelected = realPerson == 1
        truthText.setText(if (realPerson == 1) 2131952453 else 2131952454)
        if (realPerson == 1) {
            boundary.append("真人认证·")
        }
        val realName = info3?.realName
        val truthTwo = binding.discountText
        truthTwo.isSelected = realName == 1
        truthTwo.setText(if (realName == 1) 2131952450 else 2131952452)
        if (realName == 1) {
            boundary.append("实名认证·")
        }
        val mobilePhone = info3?.mobilePhone
        val index = binding.originalPriceText
        index.isSelected = mobilePhone == 1
        index.setText(if (mobilePhone == 1) 2131952395 else 2131952400)
        if (mobilePhone == 1) {
            boundary.append("手机认证·")
        }
        val weixin = info3?.weixin
        val caption = binding.extraTwoText
        caption.isSelected = weixin == 1
        caption.setText(if (weixin == 1) 2131952760 else 2131952764)
        // Shown only when at least one of the three flags is 1. For example, real person and
        // mobile give two labels joined by the separator.
        if (boundary.isNotEmpty()) {
            val dateText = binding.dateText
            dateText.visibility = 0
            // Drop the trailing separator
            dateText.text = boundary.deleteCharAt(boundary.length - 1)
        }
    }
}

/*
 * Fills the profile header from a UserDetail.UserBase, unhiding each pair of label and value views
 * when its data is present. Height and weight are always shown through string templates. Province,
 * birthday, hometownExpand, professional, live, emoState and signature each unhide their views
 * only if non-null, and province must also be non-empty. Nothing here hides a view again, so a
 * later call with a missing field leaves the earlier text and visibility in place.
 */
package app.chat3

import android.view.View
import app.binding.HomeBinding
import app.model.UserDetail
import app.speech.UserProfileFragment
import com.bs.chat.R

class ProfileInfoBinder2(
    private val binding: HomeBinding, private val fragment: UserProfileFragment
) : (UserDetail.UserBase) -> Unit {

    override fun invoke(userBase: UserDetail.UserBase) {
        val height = userBase.height
        // Height and weight are shown with no null check, unlike the fields below.
        binding.tagOneText.visibility = View.VISIBLE
        binding.tagTwoText.visibility = View.VISIBLE
        val tagOneText = fragment.getString(R.string.tag_one_template, height)
        binding.tagOneText.text = tagOneText

        val weight = userBase.weight
        binding.extraSevenText.visibility = View.VISIBLE
        binding.extraEightText.visibility = View.VISIBLE
        binding.extraSevenText.text = fragment.getString(R.string.extra_seven_format, weight)

        val province = userBase.province
        if (!province.isNullOrEmpty()) {
            binding.sellerText.visibility = View.VISIBLE
            // Province gets a literal IP: prefix instead of going through a string resource.
            binding.sellerText.text = "IP:$province"
        }

        val birthday = userBase.birthday
        if (birthday != null) {
            // extraThreeText gets the bare age from BirthdayText.age, and phoneText below shows
            // the same age with a gender prefix.
            val key = BirthdayText.age(fragment, birthday).toString()
            binding.extraThreeText.text = key
            val viewModel = fragment.viewModel
            val userInfo = viewModel.userDetail.value
            // Gender defaults to male when the profile is not loaded
            val gender = userInfo?.userInfo?.gender ?: 1
            // Any gender other than 1 takes the second prefix: for example, gender 2 with an age
            // of 25 gives 女/25.
            val prefix = if (gender == 1) "男/" else "女/"
            val displayText = prefix + BirthdayText.age(fragment, birthday)
            binding.phoneText.text = displayText
            binding.phoneText.visibility = View.VISIBLE
            binding.nameText.visibility = View.VISIBLE
        }

        val hometown = userBase.hometownExpand
        // Only null skips this block; an empty string still unhides both views with blank text,
        // and the same holds for the four checks below.
        if (hometown != null) {
            binding.addressText.visibility = View.VISIBLE
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = hometown
        }
        val professional = userBase.professional
        if (professional != null) {
            binding.extraOneText.visibility = View.VISIBLE
            binding.bonusText.visibility = View.VISIBLE
            binding.bonusText.text = professional
        }
        val live = userBase.live
        if (live != null) {
            binding.orderText.visibility = View.VISIBLE
            binding.buyerText.visibility = View.VISIBLE
            binding.buyerText.text = live
        }
        val emoState = userBase.emoState
        if (emoState != null) {
            binding.statusText.visibility = View.VISIBLE
            binding.descText.visibility = View.VISIBLE
            binding.descText.text = emoState
        }
        val signature = userBase.signature
        if (signature != null) {
            binding.extraFourText.visibility = View.VISIBLE
            binding.extraFiveText.visibility = View.VISIBLE
            binding.extraFiveText.text = signature
        }
    }
}

/*
 * Fills the profile text views from a UserBase. Height and weight always go through string
 * resources. Each optional field only overwrites its view when non-null, so the earlier text stays
 * otherwise.
 */
package app.chat3

import app.binding.BannerBinding3
import app.model.UserDetail
import app.speech.ProfileEditFragment
import com.bs.chat.R

class ProfileInfoBinder(
    private val binding: BannerBinding3,
    private val fragment: ProfileEditFragment
) : (UserDetail.UserBase) -> Unit {
    override fun invoke(base: UserDetail.UserBase) {
        binding.tvHeight.text =  fragment.getString(R.string.height_cm, base.height)
        binding.tvWeight.text =  fragment.getString(R.string.user_weight, base.weight)

        // The hometown view first gets the province, and base.hometown replaces it below when it
        // is non-null.
        var cityName =  base.province
        binding.tvHometown.text =cityName
        base.professional?.let { binding.tvProfessional.text =it }  // 职业
        base.hometown?.let { binding.tvHometown.text =it }  // 家乡
        base.live?.let { binding.tvLive.text =it }  // 居住
        base.emoState?.let { binding.tvEmoState.text =it }  // 情感状态
        base.datingDemand?.let { binding.tvDatingDemand.text =it }  // 择偶要求
    }

}

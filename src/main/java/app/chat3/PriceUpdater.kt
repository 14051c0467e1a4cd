package app.chat3

import app.binding.StatsBaseBinding
import app.model.PriceSettings
import app.speech.PriceSettingsFragment
import app.util.AppUtils
import com.bs.chat.R

/**
 * Observer of SettingVM2.priceConfigs on the price settings screen: keeps the answer for the
 * pickers and shows the user's current IM, voice and video prices (in the order of the buttons).
 */
class PriceUpdater(
    private val fragment: PriceSettingsFragment,
    private val binding: StatsBaseBinding
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val settings = value as? PriceSettings ?: return
        fragment.priceData = settings
        val myPrice = settings.myPrice ?: return
        // As PriceTextAction shows a picked price: the IM price (type 1) per message in countText, the voice
        // price (type 2) in labelText and the video price (type 3) in totalText per minute.
        binding.countText.text = fragment.getString(R.string.label_price, AppUtils.formatPrice(myPrice.imPrice))
        binding.labelText.text = fragment.getString(R.string.label_count, AppUtils.formatPrice(myPrice.voicePrice))
        binding.totalText.text = fragment.getString(R.string.label_count, AppUtils.formatPrice(myPrice.videoPrice))
    }
}

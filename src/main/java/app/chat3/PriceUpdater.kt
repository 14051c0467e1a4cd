package app.chat3

import app.binding.StatsBaseBinding
import app.model.PriceSettings
import app.speech.PriceSettingsFragment
import app.util.AppUtils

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
        binding.countText.text = AppUtils.formatPrice(myPrice.imPrice)
        // As PriceTextAction has it: the voice price (type 2) in labelText, the video price (type 3) in totalText.
        binding.labelText.text = AppUtils.formatPrice(myPrice.voicePrice)
        binding.totalText.text = AppUtils.formatPrice(myPrice.videoPrice)
    }
}

/*
 * Writes a price tier's amount into one of the host's text views, chosen by the tier type; the
 * price is rounded half-up to the money scale, and the emitted string itself is ignored.
 */
package app.chat3

import app.model.PriceSettings
import app.speech.PriceSettingsFragment
import java.math.RoundingMode
import com.bs.chat.R
import app.speech.binding
import app.util.moneyScale

class PriceTextAction<T>(
    private val item: PriceSettings.PriceTier,
    private val host: PriceSettingsFragment
) : io.reactivex.rxjava3.functions.Consumer<String> {

    override fun accept(value: String) {
        // Type 1 fills countText with the price format, types 2 and 3 fill labelText and totalText
        // with the count format, and any other type changes nothing.
        when (item.type) {
            1 -> {
                host.binding.countText.text =
                    host.getString(R.string.label_price, item.price.moneyScale(RoundingMode.HALF_UP))
            }
            2 -> {
                host.binding.labelText.text =
                    host.getString(R.string.label_count, item.price.moneyScale(RoundingMode.HALF_UP))
            }
            3 -> {
                host.binding.totalText.text =
                    host.getString(R.string.label_count, item.price.moneyScale(RoundingMode.HALF_UP))
            }
        }
    }
}

/*
 * Writes each amount into the amount text; a null amount shows as the text null.
 */
package app.chat3

import app.binding.AmountBinding

class AmountTextUpdater(private val binding: AmountBinding) : (Double?) -> Unit {

    override fun invoke(amount: Double?) {
        binding.amountText.text = amount.toString()
    }
}

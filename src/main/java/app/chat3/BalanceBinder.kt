package app.chat3

import app.binding.ContentMainBinding

/** Shows the cash balance; like DoubleTextBinder, a null value displays as "null". */
class BalanceBinder(private val binding: ContentMainBinding) : (Double?) -> Unit {
    override fun invoke(cash: Double?) {
        binding.labelThree.text = cash.toString()
    }
}

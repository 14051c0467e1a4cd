/*
 * Handles an RxJava error by logging it, then blanking the first label's text and removing the
 * action view's image.
 */
package app.chat3

import app.util.AppUtils

import app.binding.EditListBinding
import io.reactivex.rxjava3.functions.Consumer

class ClearOnErrorConsumer(
    private val binding: EditListBinding
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
        val firstLabel = binding.labelFirst
        firstLabel.setText("")
        binding.actionView.setImageDrawable(null)
    }
}

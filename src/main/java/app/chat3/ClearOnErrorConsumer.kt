package app.chat3

import app.util.AppUtils

import app.binding.EditListBinding
import rx.ValueConsumer

class ClearOnErrorConsumer(
    private val binding: EditListBinding
) : ValueConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
        // After logging, the label and icon are cleared so stale content is not left showing.
        val firstLabel = binding.labelFirst
        firstLabel.setText("")
        binding.actionView.setImageDrawable(null)
    }
}

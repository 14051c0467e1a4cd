package app.chat3

import androidx.lifecycle.m_2
import app.binding.EditListBinding
import rx.ValueConsumer

class ClearOnErrorConsumer(
    private val binding: EditListBinding
) : ValueConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        m_2.U(throwable)
        // After logging, the label and icon are cleared so stale content is not left showing.
        val firstLabel = binding.labelFirst
        firstLabel.setText("")
        binding.actionView.setImageDrawable(null)
    }
}

package app.chat3

import app.binding.VoiceListBinding
import app.model.AccostVoice
import app.speech.AccostVoiceFragment

class AccostVoiceInsertConsumer<T>(
    private val binding: VoiceListBinding,
    private val host: AccostVoiceFragment
) : b9.b_2<T> {

    override fun accept(t: T) {
        val accostVoice = t as AccostVoice
        // Insert at the head of the list and then notify position 0, keeping the adapter in step.
        // A null adapter gets no notification.
        host.viewModel.voiceList.add(0, accostVoice)
        binding.recyclerView.adapter?.notifyItemInserted(0)
    }
}

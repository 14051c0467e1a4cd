/*
 * Rx consumer that casts each emitted item to AccostVoice and prepends it to the host fragment's
 * voice list.
 */
package app.chat3

import app.binding.RecyclerListBinding as VoiceListBinding
import app.model.FileInfo as AccostVoice
import app.speech.SpeechPlayerFragment as AccostVoiceFragment

class AccostVoiceInsertConsumer<T : Any>(
    private val binding: VoiceListBinding,
    private val host: AccostVoiceFragment
) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(t: T) {
        val accostVoice = t as AccostVoice
        host.viewModel.voiceList.add(0, accostVoice)
        // Matches the add at index 0; skipped if no adapter is set.
        binding.recyclerView.adapter?.notifyItemInserted(0)
    }
}

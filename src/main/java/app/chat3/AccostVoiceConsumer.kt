package app.chat3

import app.binding.RecyclerListBinding
import app.model.FileInfo
import app.speech.SpeechPlayerFragment
import io.reactivex.rxjava3.functions.Consumer

/** An uploaded accost voice clip is appended to the fragment's list, which is posted again (its observer redraws [binding]). */
class AccostVoiceConsumer(
    private val binding: RecyclerListBinding,
    private val fragment: SpeechPlayerFragment
) : Consumer<FileInfo> {
    override fun accept(clip: FileInfo) {
        val viewModel = fragment.viewModel
        val list = viewModel.getCurrentList()
        list.add(clip)
        viewModel.items.value = list
    }
}

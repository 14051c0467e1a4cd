/*
 * Final collector of the mp4 flow: each emitted local path is wrapped in a File and started on the
 * binding's animPlayer.
 */
package app.chat3

import app.binding.AnimPlayerBaseBinding
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class Mp4StartPlayCollector(
    private val fragment: GiftAnimationFragment
) : FlowCollector<String> {
    override suspend fun emit(path: String) {
        val binding = this.fragment.getBinding() as AnimPlayerBaseBinding
        val file = File(path)
        binding.animPlayer.startPlay(file)
    }
}

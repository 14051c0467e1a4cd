package app.chat3

import android.view.View
import android.view.ViewGroup
import adapter.ItemClickListener2
import app.model.ChatMessage
import app.speech.SpeechPhraseFragment

/** A tapped script of the phrase screen's bottom list is sent back as the chosen content. */
class ContentClickListener(private val fragment: SpeechPhraseFragment) : ItemClickListener2<Any?> {
    override fun onItemClick(parent: ViewGroup, view: View, item: Any?, position: Int) {
        val message = item as? ChatMessage ?: return
        fragment.returnContent(message.content)
    }
}

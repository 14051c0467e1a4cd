/*
 * Gives tab titles: index 0 is offline chat, and any other index is voice chat.
 */
package app.chat3

import com.bs.chat.R

class VoiceChatTitleProvider(
    private val fragment: ChatTabFragment
) : (Int) -> String {
    override fun invoke(index: Int): String {
        val resId = if (index == 0) R.string.offline_chat else R.string.voice_chat
        return fragment.getString(resId)
    }
}

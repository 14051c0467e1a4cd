/*
 * Dialog result callback: adds the conversation's otherId to BlacklistManager on the positive
 * button only.
 */
package app.chat3

import app.chat.BlacklistManager

class DismissHandler(
    private val holder: ConversationFragment
) : Function1<Int, Unit> {
    override fun invoke(btn: Int) {
        if (btn == -1) {               // Dialog.BUTTON_POSITIVE
            BlacklistManager.add(holder.otherId)
        }
    }
}

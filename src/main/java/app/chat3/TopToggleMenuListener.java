/*
 * Menu click handler that flips a conversation's top flag and writes the changed conversation
 * through the conversation DAO.
 */
package app.chat3;

import android.view.MenuItem;

import app.chat2.DatabaseHelper;
import app.model.ChatConversation;
import ga.Intrinsics;

public final class TopToggleMenuListener implements MenuItem.OnMenuItemClickListener {
    public final ChatConversation conversation;

    public TopToggleMenuListener(ChatConversation chatConversation) {
        this.conversation = chatConversation;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = ContactFragment.defaultMode;
        ChatConversation chatConversation = this.conversation;
        Intrinsics.checkNotNullParameter(chatConversation, "$data");
        // A top value of 0 is treated as unset and gets set; any other value is cleared.
        if (chatConversation.getTop() == 0) {
            chatConversation.setTop();
        } else {
            chatConversation.cancelTop();
        }
        DatabaseHelper.getConversationDao().update(chatConversation).n(r9.a_2.b).i();
        // Returning true marks the click as handled, so no further menu handling runs.
        return true;
    }
}

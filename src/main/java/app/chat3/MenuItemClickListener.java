/*
 * Handles a chat menu item by subscribing to the user lookup for the conversation's other party.
 * It ignores what is emitted and sends errors to the shared error consumer, and every kind does
 * the same.
 */
package app.chat3;

import android.view.MenuItem;

import app.chat2.DatabaseHelper;
import app.model.ChatConversation;
import rx.Functions;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final int kind;
    public final ChatConversation data;

    public MenuItemClickListener(ChatConversation chatConversation, int n2) {
        this.kind = n2;
        this.data = chatConversation;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem object) {
        Functions.ErrorConsumer errorHandler = Functions.errorConsumer;
        Functions.EmptyConsumer emptyHandler = Functions.emptyConsumer;
        switch (this.kind) {
            default: {
                DatabaseHelper.observeUser(this.data.getOtherId()).subscribe(emptyHandler, errorHandler);
                break;
            }
            case 0: {
                DatabaseHelper.observeUser(this.data.getOtherId()).subscribe(emptyHandler, errorHandler);
            }
        }
        // Returning true tells Android the click has been handled.
        return true;
    }
}

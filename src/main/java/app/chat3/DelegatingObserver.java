/*
 * Reacts to LiveData updates for a conversation screen, and kind picks the branch. Kind 0 takes a
 * PeerId read event: for the open chat it marks the user's own messages read and refreshes those
 * rows. Any other kind takes a GiftMessage and shows the gift dialog for it.
 */
package app.chat3;

import androidx.lifecycle.Observer;

import app.chat.GiftStore;
import app.model.Conversation;
import app.model.GiftMessage;
import app.model.PeerId;
import app.model.UserSession;

public final class DelegatingObserver implements Observer {

    public final int kind;
    public final ConversationFragment owner;

    public DelegatingObserver(ConversationFragment conversationFragment, int n2) {
        this.kind = n2;
        this.owner = conversationFragment;
    }

    @Override
    public final void onChanged(Object object) {
        ConversationFragment owner = this.owner;
        switch (this.kind) {
            case 0: {
                PeerId peerId = (PeerId)object;
                // Events for any other peer are dropped, so only the conversation this fragment
                // shows is changed.
                if (peerId.getOtherId() != owner.getOtherId()) break;
                // Marks own messages read up to the first one that is already read.
                int n2 = 0;
                for (Conversation conversation : owner.getConversationList()) {
                    if (conversation.fromMe()) {
                        if (conversation.isRead()) break;
                        conversation.markRead();
                    }
                    // n2 counts every row visited, including the other party's messages. For
                    // example, [mine unread, theirs, mine read] marks row 0 read and stops with n2
                    // = 2.
                    ++n2;
                }
                owner.getMessageAdapter().notifyItemRangeChanged(0, n2, (Object)110);
                break;
            }
            default: {
                GiftMessage message = (GiftMessage)object;
                // A gift is skipped while the fragment is not resumed, or when it was sent by
                // anyone other than the current user or the chat partner.
                if (!owner.isResumed() || message.getFromUserIdx() != UserSession.getId() && message.getFromUserIdx() != owner.getOtherId()) break;
                GiftMessage gift = GiftStore.findGiftById(message.getGiftId());
                message.setGiftCartoon(gift != null ? gift.getGiftCartoon() : null);
                message.setWebpIcon(gift != null ? gift.getWebpIcon() : null);
                owner.showGiftDialog(message);
            }
        }
    }
}

/*
 * On each emitted list, writes a stored local id onto a stored Conversation and then posts that
 * conversation to RxBus; the list is only null-checked.
 */
package app.socket;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.Conversation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.chat.RxBus;

public final class LocalIdAssigner implements Consumer {
    public LocalIdAssigner(Conversation conversation, long localId) {
        this.conversation = conversation;

        this.localId = localId;
    }

    @Override
    public final void accept(Object o) {
        List messageRecords = (List) o;
        // set the assigned local id and post the conversation
        Conversation conversation = this.conversation;
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        Intrinsics.checkNotNullParameter(messageRecords, "it");

        // The id is set before posting so the posted object already carries it.
        conversation.setLocalId(localId);
        RxBus.post(conversation);
    }

    // --- fields ----------------------------------------------------------------------------------------------------------------------------------------------

    public final Conversation conversation;

    /**
     * Written onto the conversation on every emission, so repeated emissions write the same value.
     */
    public final long localId;
}

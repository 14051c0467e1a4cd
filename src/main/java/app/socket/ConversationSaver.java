/*
 * RxJava consumer that posts its stored Conversation to RxBus whenever it receives a list. The
 * list is only cast and null-checked, never read, so the post happens once per emission regardless
 * of the list's contents.
 */
package app.socket;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.Conversation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.chat.RxBus;

import app.chat3.ConversationFragment;

public final class ConversationSaver implements Consumer {
    public ConversationSaver(Conversation conversation, int i) {
        this.i = i;
        this.conversation = conversation;
    }

    @Override
    public final void accept(Object o) {
        // Both branches post the same conversation, so the index yields no different outcome; any
        // int other than 0 takes default.
        switch (i){
            case 0:
                // A non-List emission throws ClassCastException and a null list fails the check
                // below, so the post is skipped in both cases.
                List it = (List) o;
                Conversation conversation = this.conversation;
                Intrinsics.checkNotNullParameter(conversation, "$conversation");
                Intrinsics.checkNotNullParameter(it, "it");

                RxBus.post(conversation);
                return;
            default:
                List it2 = (List) o;
                int defaultMode = ConversationFragment.DEFAULT_MODE;
                Conversation conversation2 = this.conversation;
                Intrinsics.checkNotNullParameter(conversation2, "$conversation");
                Intrinsics.checkNotNullParameter(it2, "it");

                RxBus.post(conversation2);
        }


    }

    // --- fields ----------------------------------------------------------------------------------------------------------------------------------------------
    public final int i;
    public final Conversation conversation;
}

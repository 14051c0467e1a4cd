/*
 * Rx consumer that inserts a newly received media item into the speech phrase list just after its
 * first entry. It then refreshes the shown count and tells the top list's adapter about that
 * single insertion.
 */
package app.chat3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ListBaseBinding;
import app.model.MessageMedia;
import app.speech.SpeechPhraseFragment;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ItemInsertedConsumer implements Consumer<Object> {
    public final SpeechPhraseFragment fragment;
    public final ListBaseBinding binding;

    public ItemInsertedConsumer(ListBaseBinding listBaseBinding, SpeechPhraseFragment speechPhraseFragment) {
        this.fragment = speechPhraseFragment;
        this.binding = listBaseBinding;
    }

    @Override // b9.Consumer
    public final void accept(Object obj) {
        MessageMedia messageMedia = (MessageMedia) obj;
        SpeechPhraseFragment speechPhraseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(speechPhraseFragment, "this$0");
        ListBaseBinding listBaseBinding = this.binding;
        Intrinsics.checkNotNullParameter(listBaseBinding, "$this_onViewCreated");
        Intrinsics.checkNotNullParameter(messageMedia, "it");
        List<MessageMedia> list = speechPhraseFragment.getViewModel().getCurrentList();
        // Inserting at index 1 keeps whatever sits at index 0 in front. The list must already hold
        // at least one entry, or add throws IndexOutOfBoundsException.
        list.add(1, messageMedia);
        // The count leaves out the first entry: a list of four growing to five shows 4.
        speechPhraseFragment.showCount(listBaseBinding, list.size() - 1);
        RecyclerView.Adapter adapter = listBaseBinding.topList.getAdapter();
        if (adapter != null) {
            adapter.notifyItemInserted(1);
        }
    }
}

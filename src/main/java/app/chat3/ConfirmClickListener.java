/*
 * Navigates away from the speech phrase screen according to the chosen dialog index. Indices 0 and
 * 1 each lead to their own navigation destination id, and any other index does nothing.
 */
package app.chat3;

import android.content.DialogInterface;

import app.navigation.FragmentExtsKt;
import app.speech.SpeechPhraseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final SpeechPhraseFragment fragment;

    public ConfirmClickListener(SpeechPhraseFragment speechPhraseFragment) {
        this.fragment = speechPhraseFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SpeechPhraseFragment speechPhraseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(speechPhraseFragment, "this$0");
        if (i != 0) {
            if (i == 1) {
                FragmentExtsKt.navigate(speechPhraseFragment, 2131297340);
                return;
            }
            return;
        }
        FragmentExtsKt.navigate(speechPhraseFragment, 2131297334);
    }
}

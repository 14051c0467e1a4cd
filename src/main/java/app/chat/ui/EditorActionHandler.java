/*
 * Handles the keyboard action key of a text field for one of two screens, chosen by mode. Mode 0
 * sends the message held by an input bar binding, and any other mode runs a search with a search
 * screen's binding. The fragment and binding are stored untyped and cast per mode, so the pair
 * passed in must match the mode.
 */
package app.chat.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.BaseEditBinding;
import app.binding.InputBarBinding;
import app.chat3.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int mode;
    public final Fragment fragment;
    public final ViewDataBinding binding;

    /**
     * The fragment and binding must be a ChatInputFragment with an InputBarBinding for mode 0, or
     * a SearchFragment with a BaseEditBinding otherwise. A mismatch throws ClassCastException when
     * the action fires.
     */
    public EditorActionHandler(Fragment fragment, ViewDataBinding viewDataBinding, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.binding = viewDataBinding;
    }

    /**
     * Returns true only when the expected action id arrives, which tells the TextView the action
     * was consumed. Other ids, such as the plain Enter key's, return false and leave the default
     * handling in place.
     */
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.mode;
        ViewDataBinding viewDataBinding = this.binding;
        Fragment fragment = this.fragment;
        boolean z = false;
        switch (i2) {
            case 0:
                ChatInputFragment chatInputFragment = (ChatInputFragment) fragment;
                InputBarBinding inputBarBinding = (InputBarBinding) viewDataBinding;
                Intrinsics.checkNotNullParameter(chatInputFragment, "this$0");
                Intrinsics.checkNotNullParameter(inputBarBinding, "$this_onViewCreated");
                // Action id 4 is the value of EditorInfo.IME_ACTION_SEND. sendMessage is static
                // and takes only the binding, so the fragment here only goes through the null
                // check.
                if (i == 4) {
                    ChatInputFragment.sendMessage(inputBarBinding);
                    return true;
                }
                return false;
            default:
                SearchFragment searchFragment = (SearchFragment) fragment;
                BaseEditBinding baseEditBinding = (BaseEditBinding) viewDataBinding;
                int i4 = SearchFragment.DEFAULT_SEARCH_TYPE;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(baseEditBinding, "$this_onViewCreated");
                // Action id 3 is the value of EditorInfo.IME_ACTION_SEARCH. The search runs on the
                // fragment instance using the edit binding.
                if (i == 3) {
                    searchFragment.performSearch(baseEditBinding);
                    z = true;
                    return z;
                }
                return false;
        }
    }
}

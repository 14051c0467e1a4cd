/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each value the observed
 * LiveData emits is handed to that function. The mode only picks a switch branch. Every branch
 * checks the function for null and then invokes it with the emitted value, so the behaviour is the
 * same whatever mode is passed. The function's return value is discarded.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import app.speech.NotificationSettingsFragment;
import app.speech.PrivacySettingsFragment;
import app.speech.ProfileEditFragment;
import app.speech.SpeechPhraseFragment;
import app.speech.SpeechPlayerFragment;
import app.speech.TagEditFragment;
import app.speech.UserLabelFragment;
import app.speech.UserProfileFragment;

import app.chat3.ContactListFragment;
import app.chat3.AccostListFragment;
import app.chat3.HomeFragment;
import app.chat3.SearchFragment;
import app.chat3.VerificationFragment;
import app.chat3.MomentDetailFragment;
import app.chat3.ChatTabFragment;
import app.chat3.ChatFragment2;
import app.chat3.ProfileFragment2;
import app.chat3.FeedFragment2;
import app.chat3.UserInfoFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallback implements Observer {
    /**
     * Selects a branch only. Cases 0 to 28 are listed, and any other value, negative ones
     * included, goes to the default branch, which acts the same way.
     */
    public final int mode;
    /**
     * The constructor does not check this for null. A null function is accepted at construction
     * and only fails when the first value arrives.
     */
    public final Function1 function;

    public ObserverCallback(int i, Function1 function) {
        this.mode = i;
        this.function = function;
    }

    /**
     * Called by LiveData with each new value, which may be null and is passed through without a
     * check. Because Function1 is raw and no cast is made, the function itself must cope with
     * whatever type the observed LiveData holds.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        int i = this.mode;
        Function1 function = this.function;
        switch (i) {
            case 0:
                // Throws if the function is null; the value is forwarded as is.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 5:
                int i7 = NotificationSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 6:
                int i8 = UserLabelFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 7:
                int i9 = PrivacySettingsFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 8:
                int i10 = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 9:
                int i11 = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 10:
                int i12 = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 11:
                int i13 = ProfileEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 12:
                int i14 = ProfileEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 15:
                int i17 = AccostListFragment.DEFAULT_TAB_ID;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 16:
                int i18 = AccostListFragment.DEFAULT_TAB_ID;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 17:
                int i19 = VerificationFragment.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 18:
                int i20 = MomentDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 20:
                int i22 = SearchFragment.DEFAULT_SEARCH_TYPE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 21:
                int i23 = ChatTabFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            // Reached for mode 29 and above or for any negative mode. It runs the same null check
            // and call as the listed cases.
            default:
                int i31 = HomeFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
        }
    }
}

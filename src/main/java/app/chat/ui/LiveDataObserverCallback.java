/*
 * Forwards every value a LiveData delivers to a stored Kotlin function, choosing one of thirty
 * switch branches by an index fixed at construction. Whatever constant a branch reads first, it
 * checks the callback for null and invokes it with the emitted value unchanged, so the caller sees
 * the same result for every index. Nothing is kept between emissions: no value is cached, counted
 * or compared, so repeated equal values are each forwarded as LiveData delivers them.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import app.speech.LabelSelectFragment;
import app.speech.NotificationSettingsFragment;
import app.speech.PriceSettingsFragment;
import app.speech.ProfileEditFragment;
import app.speech.SpeechPhraseFragment;
import app.speech.SpeechTechniqueListFragment;
import app.speech.UserLabelFragment;
import app.speech.UserProfileFragment;

import app.chat3.AccostListFragment;
import app.chat3.ChatFragment;
import app.chat3.ChatListFragment;
import app.chat3.ChatTabFragment;
import app.chat3.ConversationFragment;
import app.chat3.FilterableListFragment;
import app.chat3.ProfileFragment;
import app.chat3.ProfileFragment2;
import app.chat3.ReportListFragment;
import app.chat3.UserInfoFragment;
import app.chat3.UserListFragment;
import app.chat3.VerificationFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData tracks observers by instance, so removeObserver needs this exact object. Observing the
 * same instance under two different lifecycle owners makes LiveData throw
 * IllegalArgumentException.
 */
public final class LiveDataObserverCallback implements Observer {
    /**
     * There is no validation on construction, so a null callback surfaces only when onChanged
     * first runs. Any int is a valid index because the switch has a default.
     */
    public LiveDataObserverCallback(int i, Function1 callback) {
        this.i = i;
        this.callback = callback;
    }


    /**
     * If registered with observeForever, this runs for every value until removeObserver is called;
     * with observe, it runs only while the owner is at least started.
     */
    @Override
    public final void onChanged(Object value) {
        // Cases cover 0 through 28 and default catches the rest. No branch changes the value or
        // stores anything, so onChanged has no side effects beyond the callback.
        switch (i){
            case 0:
                Function1 callback = this.callback;
                int defaultValue = WalletFragment.DEFAULT;
                // Throws, naming $tmp0, if the callback is null; the callback has not been called
                // yet at that point.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Example: with index 0, a callback that sets a TextView's text and a LiveData
                // posting "Hi", the text becomes "Hi".
                callback.invoke(value);
                return;
            case 1:
                Function1 callback2 = this.callback;
                int defaultValue2 = SpeechTechniqueListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(value);
                return;
            case 2:
                Function1 callback3 = this.callback;
                int defaultValue3 = NotificationSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(value);
                return;
            case 3:
                Function1 callback4 = this.callback;
                int defaultValue4 = UserLabelFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(callback4, "$tmp0");
                callback4.invoke(value);
                return;
            case 4:
                Function1 callback5 = this.callback;
                int defaultValue5 = PriceSettingsFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(callback5, "$tmp0");
                callback5.invoke(value);
                return;
            case 5:
                Function1 callback6 = this.callback;
                // Indexes 5 to 7 read the same UserProfileFragment constant and 8 to 10 the same
                // ProfileEditFragment one, so the branches within each run are interchangeable.
                int defaultValue6 = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(callback6, "$tmp0");
                callback6.invoke(value);
                return;
            case 6:
                Function1 callback7 = this.callback;
                int defaultValue7 = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(callback7, "$tmp0");
                callback7.invoke(value);
                return;
            case 7:
                Function1 callback8 = this.callback;
                int defaultValue8 = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(callback8, "$tmp0");
                callback8.invoke(value);
                return;
            case 8:
                Function1 callback9 = this.callback;
                int defaultValue9 = ProfileEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback9, "$tmp0");
                callback9.invoke(value);
                return;
            case 9:
                Function1 callback10 = this.callback;
                int defaultValue10 = ProfileEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback10, "$tmp0");
                callback10.invoke(value);
                return;
            case 10:
                Function1 callback11 = this.callback;
                int defaultValue11 = ProfileEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback11, "$tmp0");
                callback11.invoke(value);
                return;
            case 11:
                Function1 callback12 = this.callback;
                // Indexes 11 and 12 forward without reading any other class, the plainest form of
                // the pattern.
                Intrinsics.checkNotNullParameter(callback12, "$tmp0");
                callback12.invoke(value);
                return;
            case 12:
                Function1 callback13 = this.callback;
                Intrinsics.checkNotNullParameter(callback13, "$tmp0");
                callback13.invoke(value);
                return;
            case 13:
                Function1 callback14 = this.callback;
                int defaultValue14 = AccostListFragment.DEFAULT_TAB_ID;
                Intrinsics.checkNotNullParameter(callback14, "$tmp0");
                callback14.invoke(value);
                return;
            case 14:
                Function1 callback15 = this.callback;
                // Example: index 14 with a LiveData<Boolean> set to true invokes the callback with
                // Boolean.TRUE, boxed because onChanged takes Object.
                int defaultValue15 = VerificationFragment.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(callback15, "$tmp0");
                callback15.invoke(value);
                return;
            case 15:
                Function1 callback16 = this.callback;
                int defaultValue16 = ConversationFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(callback16, "$tmp0");
                callback16.invoke(value);
                return;
            case 16:
                Function1 callback17 = this.callback;
                Intrinsics.checkNotNullParameter(callback17, "$tmp0");
                callback17.invoke(value);
                return;
            case 17:
                Function1 callback18 = this.callback;
                Intrinsics.checkNotNullParameter(callback18, "$tmp0");
                callback18.invoke(value);
                return;
            case 18:
                Function1 callback19 = this.callback;
                int defaultValue19 = ChatFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(callback19, "$tmp0");
                callback19.invoke(value);
                return;
            case 19:
                Function1 callback20 = this.callback;
                // Reads ChatListFragment.pageSize before forwarding, yet the emitted value still
                // reaches the callback as it is; a list of 20 items, for instance, arrives as that
                // same list.
                int defaultValue20 = ChatListFragment.pageSize;
                Intrinsics.checkNotNullParameter(callback20, "$tmp0");
                callback20.invoke(value);
                return;
            case 20:
                Function1 callback21 = this.callback;
                Intrinsics.checkNotNullParameter(callback21, "$tmp0");
                callback21.invoke(value);
                return;
            case 21:
                Function1 callback22 = this.callback;
                int defaultValue22 = UserListFragment.REQUEST_TYPE;
                Intrinsics.checkNotNullParameter(callback22, "$tmp0");
                callback22.invoke(value);
                return;
            case 22:
                Function1 callback23 = this.callback;
                Intrinsics.checkNotNullParameter(callback23, "$tmp0");
                callback23.invoke(value);
                return;
            case 23:
                Function1 callback24 = this.callback;
                // ChatTabFragment.zeroValue is read here, as it is in LiveDataObserver's index 20;
                // the two classes number their branches independently.
                int defaultValue24 = ChatTabFragment.zeroValue;
                Intrinsics.checkNotNullParameter(callback24, "$tmp0");
                callback24.invoke(value);
                return;
            case 24:
                Function1 callback25 = this.callback;
                // From here to default no branch reads any constant, so indexes 24 to 28 and any
                // out-of-range value all behave identically.
                Intrinsics.checkNotNullParameter(callback25, "$tmp0");
                callback25.invoke(value);
                return;
            case 25:
                Function1 callback26 = this.callback;
                Intrinsics.checkNotNullParameter(callback26, "$tmp0");
                callback26.invoke(value);
                return;
            case 26:
                Function1 callback27 = this.callback;
                Intrinsics.checkNotNullParameter(callback27, "$tmp0");
                callback27.invoke(value);
                return;
            case 27:
                Function1 callback28 = this.callback;
                Intrinsics.checkNotNullParameter(callback28, "$tmp0");
                callback28.invoke(value);
                return;
            case 28:
                Function1 callback29 = this.callback;
                Intrinsics.checkNotNullParameter(callback29, "$tmp0");
                callback29.invoke(value);
                return;
            // Catches every index outside 0 to 28, including negatives, instead of throwing.
            default:
                Function1 callback30 = this.callback;
                Intrinsics.checkNotNullParameter(callback30, "$tmp0");
                // A null emitted value is passed on as null; only the callback is null-checked.
                callback30.invoke(value);
        }

    }
    /**
     * Receives each emitted value; onChanged discards whatever it returns.
     */
    public final Function1 callback;
    /**
     * Final branch selector set once in the constructor, so an instance's behaviour never changes
     * after creation.
     */
    public final  int i;
}

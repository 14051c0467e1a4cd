/*
 * Bridges a LiveData stream to a Kotlin one-argument function, passing each value LiveData
 * delivers to onChanged straight to the stored callback. An integer fixed at construction picks a
 * branch of the switch. Every branch, checked one by one, null-checks the callback and invokes it
 * with the value untouched, so the index never changes the outcome. The callback's return value is
 * discarded, and the emitted value itself is never null-checked.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import app.speech.AuthStatusFragment;
import app.speech.NameEditFragment;
import app.speech.NotificationSettingsFragment;
import app.speech.ProfileEditFragment;
import app.speech.SignEditFragment;
import app.speech.TagEditFragment;
import app.speech.UserListFragment;
import app.speech.UserProfileFragment;

import app.chat3.AccostListFragment;
import app.chat3.ChatFragment2;
import app.chat3.ChatTabFragment;
import app.chat3.DynamicFragment;
import app.chat3.FeedFragment;
import app.chat3.HomeFragment;
import app.chat3.MessageHomeFragment;
import app.chat3.MomentDetailFragment;
import app.chat3.PhotoListFragment;
import app.chat3.ProfileFragment2;
import app.chat3.TabPagerFragment;
import app.chat3.TypedListFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the raw Observer type, so values arrive as Object. If the LiveData's element type
 * differs from what the callback expects, the failure appears inside the callback's own cast, not
 * here.
 */
public final class LiveDataObserver implements Observer {
    /**
     * Stores both arguments without checking them, so a null callback is accepted here and only
     * fails on the first emission.
     */
    public LiveDataObserver(int i, Function1 callback) {
        this.i = i;
        this.callback = callback;
    }


    /**
     * LiveData calls this on the main thread for each new value while the observer is active. The
     * callback runs synchronously, so a slow callback holds up the main thread.
     */
    @Override
    public final void onChanged(Object value) {

        // Indexes 0 through 28 each have a case; any other int, such as 29 or -3, falls through to
        // default, which forwards the same way.
        switch (this.i) {
            case 0:
                Function1 callback = this.callback;
                // Throws with the parameter name $tmp0 when the callback is null, before anything
                // is invoked.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Example: with index 0 and a callback that appends its argument to a list, a
                // LiveData set to 42 appends 42 and onChanged returns; nothing else is updated.
                callback.invoke(value);
                return;
            case 1:
                Function1 callback2 = this.callback;
                Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(value);
                return;
            case 2:
                Function1 callback3 = this.callback;
                Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(value);
                return;
            case 3:
                Function1 callback4 = this.callback;
                Intrinsics.checkNotNullParameter(callback4, "$tmp0");
                callback4.invoke(value);
                return;
            case 4:
                Function1 callback5 = this.callback;
                // The forwarding below is identical to the index-only cases; only this read of a
                // NotificationSettingsFragment constant differs.
                int defaultValue5 = NotificationSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(callback5, "$tmp0");
                callback5.invoke(value);
                return;
            case 5:
                Function1 callback6 = this.callback;
                Intrinsics.checkNotNullParameter(callback6, "$tmp0");
                callback6.invoke(value);
                return;
            case 6:
                Function1 callback7 = this.callback;
                // Indexes 6, 7 and 8 read the same UserProfileFragment constant and are otherwise
                // identical, so swapping among them changes nothing observable.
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
                int defaultValue9 = UserProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(callback9, "$tmp0");
                callback9.invoke(value);
                return;
            case 9:
                Function1 callback10 = this.callback;
                // Indexes 9 and 10 share this ProfileEditFragment read in the same way.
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
                // A null emission, such as setValue(null), passes through to the callback as null;
                // only the callback reference is checked.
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
                Intrinsics.checkNotNullParameter(callback14, "$tmp0");
                callback14.invoke(value);
                return;
            case 14:
                Function1 callback15 = this.callback;
                int defaultValue15 = AccostListFragment.DEFAULT_TAB_ID;
                Intrinsics.checkNotNullParameter(callback15, "$tmp0");
                callback15.invoke(value);
                return;
            case 15:
                Function1 callback16 = this.callback;
                int defaultValue16 = MessageHomeFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(callback16, "$tmp0");
                callback16.invoke(value);
                return;
            case 16:
                Function1 callback17 = this.callback;
                // Example: index 16 with a LiveData holding the String "ok" invokes the callback
                // with "ok"; the constant read beforehand does not alter it.
                int defaultValue17 = TypedListFragment.INITIAL_STATE;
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
                int defaultValue19 = MomentDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback19, "$tmp0");
                callback19.invoke(value);
                return;
            case 19:
                Function1 callback20 = this.callback;
                Intrinsics.checkNotNullParameter(callback20, "$tmp0");
                callback20.invoke(value);
                return;
            case 20:
                Function1 callback21 = this.callback;
                int defaultValue21 = ChatTabFragment.zeroValue;
                Intrinsics.checkNotNullParameter(callback21, "$tmp0");
                callback21.invoke(value);
                return;
            case 21:
                Function1 callback22 = this.callback;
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
                Intrinsics.checkNotNullParameter(callback24, "$tmp0");
                callback24.invoke(value);
                return;
            case 24:
                Function1 callback25 = this.callback;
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
                int defaultValue27 = PhotoListFragment.defaultType;
                Intrinsics.checkNotNullParameter(callback27, "$tmp0");
                callback27.invoke(value);
                return;
            case 27:
                Function1 callback28 = this.callback;
                int defaultValue28 = FeedFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback28, "$tmp0");
                callback28.invoke(value);
                return;
            case 28:
                Function1 callback29 = this.callback;
                // Index 20 reads ChatTabFragment.zeroValue, while index 28 and default both read
                // HomeFragment.DEFAULT_TAB, so 28 and any out-of-range index are
                // indistinguishable.
                int defaultValue29 = HomeFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(callback29, "$tmp0");
                callback29.invoke(value);
                return;
            default:
                Function1 callback30 = this.callback;
                // Reached for every index outside 0 to 28; no exception is raised for an unknown
                // index.
                int defaultTab = HomeFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(callback30, "$tmp0");
                // No return follows because this is the last branch; control leaves onChanged
                // either way.
                callback30.invoke(value);
        }
    }
    /**
     * Function1 whose return value onChanged ignores; invoke is called once per emission.
     */
    public final Function1 callback;
    /**
     * Fixed branch selector; because it is final, one observer always takes the same branch for
     * its whole lifetime.
     */
    public final int i;
}

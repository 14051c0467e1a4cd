/*
 * A single class whose integer kind picks the branch each method runs. It serves as an RxJava
 * mapping function, a list long-click listener, a LiveData observer and a value formatter. apply
 * either runs an SQLite update/delete statement or trims an empty data field from JSON text.
 * format adds a unit suffix. onChanged opens a rating or gift confirmation dialog on the current
 * activity. The kind field is the only state.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import adapter.ItemLongClickListener;

import app.chat.BusSubscriptions;
import app.chat.GiftMessageCallback;
import app.chat.ui.ConfirmDialogFragment;
import app.chat.ui.RatingDialogFragment;
import app.launch.WelcomeActivity;
import app.main.MainApplication;
import app.model.ChatConversation;
import app.model.GiftMessage2;
import app.model.OrderResult;
import app.speech.ProfileEditFragment;

import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ActivityActionListener implements Function, ItemLongClickListener, Observer {
    /**
     * Set once at construction. Each method switches on it and sends unmatched values to its own
     * default branch, so kind 2 formats with "kg" yet takes apply's JSON branch.
     */
    public final int kind;

    public ActivityActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 1:
                // Kind 1 expects a SupportSQLiteStatement and returns the number of rows its
                // UPDATE or DELETE changed; any other input type throws ClassCastException.
                return ((androidx.sqlite.db.SupportSQLiteStatement) obj).executeUpdateDelete();
            default:
                // Every other kind treats the input as response text, e.g. {"code":0,"data":""}
                // becomes {"code":0}; the match needs the leading comma and no spaces, so a data
                // field written first or spaced out is left unchanged.
                String json = (String) obj;
                // Strip an empty "data" field from the raw response text
                return json.replace(",\"data\":\"\"", "");
        }
    }

    /**
     * Kind 2 appends "kg", e.g. 60 gives "60kg"; any other kind appends "cm"; string concatenation
     * turns null into "nullkg" or "nullcm".
     */
    public final String format(Object obj) {
        switch (kind) {
            case 2: {
                int i = ProfileEditFragment.DEFAULT_INDEX;
                return obj + "kg";
            }
            default: {
                int i11 = ProfileEditFragment.DEFAULT_INDEX;
                return obj + "cm";
            }
        }
    }

    @Override
    public final boolean onItemLongClick(View view, Object obj) {
        ChatConversation chatConversation = (ChatConversation) obj;
        return false;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 5:
                // Kind 5 opens a rating dialog for the posted order's id.
                OrderResult it = (OrderResult) obj;
                String label = BusSubscriptions.lastLabel;
                int nOrderId = it.getNOrderId();
                String label2 = BusSubscriptions.lastLabel;
                boolean logsEnabled = MainApplication.enableLogs;
                Activity activity = MainApplication.AppAccessor.get().getSafeActivity();
                if (activity instanceof WelcomeActivity) {
                    // Fall back to the activity below the top of the stack
                    List<Activity> activities = MainApplication.AppAccessor.get().getActivities();
                    // getOrNull gives null when fewer than two activities are listed, e.g. size 1
                    // asks for index -1; null then fails the FragmentActivity check below.
                    activity = CollectionsKt.getOrNull(activities, activities.size() - 2);
                }
                // The dialog needs a FragmentActivity's fragment manager; any other activity, or
                // none, means nothing is shown.
                if (activity instanceof FragmentActivity) {
                    new RatingDialogFragment(nOrderId).show(((FragmentActivity) activity).getSupportFragmentManager(), false);
                }
                return;
            default:
                // Every other kind shows a confirmation dialog built from two string resources,
                // the default option and the gift's message text, with a GiftMessageCallback that
                // holds this gift.
                GiftMessage2 gift = (GiftMessage2) obj;
                String label3 = BusSubscriptions.lastLabel;
                String label4 = BusSubscriptions.lastLabel;
                boolean logsEnabled2 = MainApplication.enableLogs;
                Activity activity2 = MainApplication.AppAccessor.get().getSafeActivity();
                FragmentActivity fragmentActivity = activity2 instanceof FragmentActivity ? (FragmentActivity) activity2 : null;
                if (fragmentActivity != null) {
                    int i3 = ConfirmDialogFragment.DEFAULT;
                    ConfirmDialogFragment confirmDialogFragmentB = ConfirmDialogFragment.Companion.newInstance(2131952638, 2131951958, ConfirmDialogFragment.DEFAULT, gift.getMessage());
                    confirmDialogFragmentB.setCallback(new GiftMessageCallback(gift));
                    confirmDialogFragmentB.show(fragmentActivity.getSupportFragmentManager(), false);
                }
                return;
        }
    }
}

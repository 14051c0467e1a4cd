/*
 * Handles a choice in the user profile's option dialog. Index 0 opens the user's page, and index 1
 * toggles whether the user is on the blacklist. Unblocking happens at once, while blocking first
 * shows a confirmation dialog whose result goes to ResultHandler.
 */
package app.chat3;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.HashSet;

import app.chat.BlacklistManager;
import app.chat.ui.ConfirmDialogFragment;
import app.navigation.NavIntentsKt;
import app.speech.UserProfileFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BlockUserClickListener implements DialogInterface.OnClickListener {
    public final UserProfileFragment fragment;

    public BlockUserClickListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = UserProfileFragment.DEFAULT_MODE;
        UserProfileFragment userProfileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
        // Indices other than 0 and 1 fall through and do nothing.
        if (i != 0) {
            if (i == 1) {
                HashSet<Long> ids = BlacklistManager.blockedIds;
                long userId = userProfileFragment.getViewModel().getUserId();
                // Membership is read from the static set held by BlacklistManager, not from
                // anything stored on this screen.
                if (BlacklistManager.blockedIds.contains(userId)) {
                    // A user who is already blocked is removed without asking for confirmation.
                    BlacklistManager.remove(userProfileFragment.getViewModel().getUserId());
                    return;
                }
                String string = userProfileFragment.getString(2131951835);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.black_desc)");
                // The dialog gets string resource ids for its buttons, neutralId 0 and the
                // explanatory message. Nothing is added to the blacklist here; the dialog's result
                // goes to ResultHandler.
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("ok", 2131952362);
                bundle.putInt("cancel", 2131951866);
                bundle.putInt("neutralId", 0);
                bundle.putString("message", string);
                confirmDialogFragment.setArguments(bundle);
                confirmDialogFragment.setCallback(new ResultHandler(userProfileFragment));
                confirmDialogFragment.showDialog(userProfileFragment.getChildFragmentManager(), false);
                return;
            }
            return;
        }
        NavIntentsKt.navigateToUser(userProfileFragment, userProfileFragment.getViewModel().getUserId());
    }
}

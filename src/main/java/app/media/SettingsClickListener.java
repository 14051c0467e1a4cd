/*
 * Dialog listener serving two uses, chosen by type. Type 0 opens the app's permission settings for
 * a PermissionRequester through its settings launcher, so the result comes back to that launcher's
 * callback. Any other type treats the target as a ConversationFragment and the clicked item index
 * as a menu choice. That choice leads to a navigation call, a confirmation dialog or a remark
 * dialog for the other user of the conversation. The target is cast without a check, so each type
 * must be paired with the matching object.
 */
package app.media;

import com.bs.chat.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;

import app.chat.BlacklistManager;
import app.chat.ui.ConfirmDialogFragment;
import app.chat.ui.RemarkFragment;
import app.chat3.ConversationFragment;
import app.chat3.DismissHandler;
import app.chat3.RetryResultHandler;
import app.navigation.NavIntentsKt;

import callbacks.UnblockCallback;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            // Builds the settings intent with the same vendor-then-generic choice as
            // createAppSettingsIntent and launches it through the registered launcher, not
            // startActivityForResult.
            case 0: {
                PermissionRequester requester = (PermissionRequester)this.target;
                Context context = requester.fragment.requireContext();
                Intent settingsIntent = PermissionRequester.createAppSettingsIntent(context);
                requester.settingsLauncher.launch(settingsIntent);
                return;
            }
            default: {
                ConversationFragment chatDialogFragment = (ConversationFragment)this.target;
                int defaultMode = ConversationFragment.DEFAULT_MODE;
                // which is the clicked item's position in a list dialog. Indices outside 0 to 4,
                // and the negative button codes, fall through and do nothing.
                switch (which) {
                    case 0: {
                        // Index 0 calls openUserWithType with the other user's id and type 0,
                        // while index 3 calls openUserProfile with the same id.
                        NavIntentsKt.openUserWithType(chatDialogFragment, chatDialogFragment.getOtherId(), 0);
                        return;
                    }
                    case 1: {
                        String clearChatMessage = chatDialogFragment.getString(R.string.claer_chat);
                        ConfirmDialogFragment alert = new ConfirmDialogFragment();
                        // Arguments use the keys ok, cancel, neutralId and message, with neutralId
                        // 0; the blacklist confirmation below uses the same layout.
                        Bundle args = new Bundle();
                        args.putInt("ok", R.string.content_ok);
                        args.putInt("cancel", R.string.content_cancel);
                        args.putInt("neutralId", 0);
                        args.putString("message", clearChatMessage);
                        alert.setArguments(args);
                        // The confirmation's result goes to a RetryResultHandler for this
                        // fragment, so nothing is cleared in this listener itself.
                        alert.setCallback(new RetryResultHandler(chatDialogFragment));
                        alert.showDialog(chatDialogFragment.getChildFragmentManager(), false);
                        return;
                    }
                    case 2: {
                        long toId = chatDialogFragment.getOtherId();
                        RemarkFragment conversationDialog = new RemarkFragment();
                        Bundle bundle = new Bundle();
                        // The remark dialog receives the other user's id under the key toId.
                        bundle.putLong("toId", toId);
                        conversationDialog.setArguments(bundle);
                        conversationDialog.show(chatDialogFragment.getChildFragmentManager());
                        return;
                    }
                    case 3: {
                        NavIntentsKt.openUserProfile(chatDialogFragment, chatDialogFragment.getOtherId());
                        return;
                    }
                    case 4: {
                        HashSet<Long> blacklist = BlacklistManager.blacklist;
                        long otherId = chatDialogFragment.getOtherId();
                        // Membership in the static BlacklistManager.blacklist decides the action.
                        // A listed user is removed at once without confirmation, while any other
                        // user gets a confirmation dialog whose result goes to DismissHandler.
                        if(BlacklistManager.blacklist.contains(otherId)){
                            BlacklistManager.INSTANCE.removeFromBlacklist(chatDialogFragment.getOtherId(), new UnblockCallback());
                        }else{
                            String msg=chatDialogFragment.getString(R.string.black_desc);
                            ConfirmDialogFragment blackListAlert=new ConfirmDialogFragment();
                            Bundle args=new Bundle();
                            args.putInt("ok", R.string.content_ok);
                            args.putInt("cancel", R.string.content_cancel);
                            args.putInt("neutralId", 0);
                            args.putString("message", msg);
                            blackListAlert.setArguments(args);
                            blackListAlert.setCallback(new DismissHandler(chatDialogFragment));
                            blackListAlert.showDialog(chatDialogFragment.getChildFragmentManager(), false);

                        }
                        return;
                    }
                    default:
                }
            }
        }
    }
    public SettingsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}

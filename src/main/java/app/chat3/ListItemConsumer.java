/*
 * Rx consumer with two modes that both act on a stored list position. Mode 0 removes that row from
 * a user list when a string result arrives. Any other mode forwards a download progress value for
 * that position to an image viewer callback.
 */
package app.chat3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ExpandableRowBinding;
import app.download.ProgressEvent;
import app.input.Dispatcher;
import app.media.picker.ImageViewerFragment;
import app.model.UserCard2;
import app.speech.UserListFragment;
import b9.Consumer;
import ga.Intrinsics;

public final class ListItemConsumer implements Consumer {
    public final int mode;
    public final Object target;
    public final int position;

    /**
     * Arguments come as position, mode and then target, unlike the field order.
     */
    public ListItemConsumer(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }

    @Override // b9.Consumer
    public final void accept(Object obj) {
        int i = this.mode;
        int i2 = this.position;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                UserListFragment userListFragment = (UserListFragment) obj2;
                // The string result is only null-checked; its content does not affect the removal.
                String str = (String) obj;
                int i3 = UserListFragment.defaultMode;
                Intrinsics.checkNotNullParameter(userListFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "it");
                List<UserCard2> d = userListFragment.getViewModel().users.d();
                // The list removal and the adapter's notifyItemRemoved use the same position,
                // which keeps the data and the RecyclerView rows aligned.
                if (d != null) {
                    d.remove(i2);
                }
                RecyclerView.Adapter adapter = ((ExpandableRowBinding) userListFragment.getBinding()).headerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemRemoved(i2);
                    return;
                }
                return;
            default:
                // The target must be a ViewerCallback that is also a Dispatcher, because it is
                // cast to both. onDownloadProgress then gets the event's progress, the stored
                // position and null.
                ImageViewerFragment.ViewerCallback viewerCallback = (ImageViewerFragment.ViewerCallback) obj2;
                ProgressEvent progressEvent = (ProgressEvent) obj;
                int i4 = ConversationFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(progressEvent, "it");
                ((Dispatcher) viewerCallback).onDownloadProgress(progressEvent.progress, i2, null);
                return;
        }
    }
}

/*
 * Refreshes a picker screen after a dialog closes. Kind 0 redraws a video pick activity's options
 * menu and, if set, its adapter. Any other kind does the same for the media selection fragment's
 * toolbar menu and grid.
 */
package app.media.picker2;

import android.content.DialogInterface;

import activity.VideoPickActivity;

public final class DismissRefreshHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissRefreshHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:

                VideoPickActivity activity = (VideoPickActivity) target;
                activity.invalidateOptionsMenu();
                if (activity.videoAdapter != null) {
                    activity.videoAdapter.notifyDataSetChanged();
                }
                
                break;
            default:

                MediaSelectFragment fragment = (MediaSelectFragment) target;
                fragment.toolbar.invalidateMenu();
                // Unlike case 0, the adapter is not null-checked here, so the grid must already
                // have one.
                fragment.recyclerView.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}

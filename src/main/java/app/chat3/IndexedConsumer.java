/*
 * An RxJava consumer that sends an emitted value to a UI target tied to one list position. Kind 0
 * treats the value as a Progress event and passes its progress, with the position, to the target's
 * download-progress handler. Any other kind refreshes the row at that position in the report
 * list's secondary list.
 */
package app.chat3;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollapsibleBaseBinding;
import app.http.Progress;
import app.input.Dispatcher;
import app.media.picker.ImageViewerFragment;
import io.reactivex.rxjava3.functions.Consumer;

public final class IndexedConsumer implements Consumer<Object> {

    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The first int is the row position and the second is the kind, which is the reverse of the
     * field order.
     */
    public IndexedConsumer(int n2, int n3, ReportListFragment reportListFragment) {
        this.kind = n3;
        this.target = reportListFragment;
        this.position = n2;
    }

    @Override
    public final void accept(Object ref) {
        switch (this.kind) {
            default: {
                ReportListFragment reportListFragment = (ReportListFragment)this.target;
                String string = (String)ref;
                // The emitted string's content is never read; its arrival alone triggers the
                // refresh, and payload 1 lets the adapter rebind that row partly.
                RecyclerView.Adapter adapter = ((CollapsibleBaseBinding)reportListFragment.getBinding()).secondaryInclude.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(this.position, (Object)1);
                    break;
                }
                break;
            }
            case 0: {
                ImageViewerFragment.ViewerCallback callback = (ImageViewerFragment.ViewerCallback)this.target;
                Progress event = (Progress)ref;
                ((Dispatcher)callback).onDownloadProgress(event.getProgress(), this.position, null);
            }
        }
    }
}

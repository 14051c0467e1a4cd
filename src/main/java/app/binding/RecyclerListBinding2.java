/*
 * Abstract binding holding a RecyclerView and a TextView named emptyView, both set once in the
 * constructor; the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public RecyclerListBinding2(Object bindingComponent, View rootView, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, rootView, 0);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}

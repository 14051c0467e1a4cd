/*
 * Abstract binding holding two RecyclerViews; ListBindingImpl supplies both from its mapped views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

    public AbstractListBinding(Object bindingComponent, View root, RecyclerView recycler,
                               RecyclerView secondrecycler) {
        super(bindingComponent, root, 0);
        this.recycler = recycler;
        this.secondrecycler = secondrecycler;
        // secondListView is set from the same argument as secondrecycler, so either name reaches
        // the same list.
        this.secondListView = secondrecycler;
    }

    public final RecyclerView recycler;
    public final RecyclerView secondrecycler;
    /** The second list under the name ListAppendConsumer and ScrollPollingHandler use. */
    public final RecyclerView secondListView;

}

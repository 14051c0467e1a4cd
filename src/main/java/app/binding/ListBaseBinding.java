/*
 * Holds two RecyclerViews and an empty-state text for subclasses. No observable fields are
 * registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {



public final RecyclerView top_list;
public final RecyclerView recyclerView;
public ListBaseBinding(Object component, View root, RecyclerView topList, RecyclerView bottomList, TextView emptyText
    ) {

        super(component, root, 0);
        this.topList = topList;
        this.bottomList = bottomList;
        this.emptyText = emptyText;
    // top_list and recyclerView both alias topList, so all three names reach one view; bottomList
    // has no alias.
    this.top_list = topList;
    this.recyclerView = topList;
    }
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final TextView emptyText;

}

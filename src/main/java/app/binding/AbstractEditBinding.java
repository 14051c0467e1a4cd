/*
 * Abstract binding for a layout with a text field, a send ImageView, a load-more list and a
 * swipe-refresh wrapper, each stored under two field names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class AbstractEditBinding extends ViewDataBinding {

    public final EditText etInput;
    public final ColorSwipeRefreshLayout dataRow;
    public final LoadMoreRecyclerView dataCell;
    public final ImageView imageView;
    public AbstractEditBinding(Object bindingComponent, View root, EditText name, ImageView send,
                               LoadMoreRecyclerView recycler, ColorSwipeRefreshLayout swipe) {
        super(bindingComponent, root, 0);
        this.name = name;
        this.send = send;
        this.recycler = recycler;
        this.swipe = swipe;
        // These four assignments alias the views set above, so etInput and name, dataRow and
        // swipe, dataCell and recycler, and imageView and send each refer to one object.
        this.etInput = name;
        this.dataRow = swipe;
        this.dataCell = recycler;
        this.imageView = send;
    }

    public final ImageView send;
    public final EditText name;
    public final LoadMoreRecyclerView recycler;
    public final ColorSwipeRefreshLayout swipe;

}

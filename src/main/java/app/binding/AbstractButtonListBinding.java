/*
 * Abstract data-binding holder for a layout with one Button and one RecyclerView, both exposed as
 * final fields. Each subclass decides through setClickListener and the mutable mClickListener
 * field how a click listener is wired.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractButtonListBinding extends ViewDataBinding {

    public AbstractButtonListBinding(Object bindingComponent, View root, Button button, RecyclerView recycler){
        super(bindingComponent, root, 0);
        this.button = button;
        this.recycler = recycler;
    }
    public final Button button;
    public final RecyclerView recycler;
    public View.OnClickListener mClickListener;
    public abstract void setClickListener(View.OnClickListener listener);
}

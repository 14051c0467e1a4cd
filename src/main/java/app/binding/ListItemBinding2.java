/*
 * Abstract base that holds a RoundImageView and three TextViews for a generated binding, and
 * ListItemBindingImpl fills them from its bindings array. Each field is final and is set once in
 * the constructor, in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ListItemBinding2 extends ViewDataBinding {
    @NonNull
    public final RoundImageView statusView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;

    public ListItemBinding2(Object _bindingComponent, View _root
        , RoundImageView statusView
        , TextView titleView
        , TextView subtitleView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, 0);
        this.statusView = statusView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

}

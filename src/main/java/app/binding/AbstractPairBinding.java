/*
 * Abstract binding for a layout with two RoundImageViews and a title TextView, each exposed under
 * two field names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class AbstractPairBinding extends ViewDataBinding {

    public final RoundImageView rightRow;
    public final RoundImageView leftRow;
    public final TextView titleView;
    public AbstractPairBinding(Object bindingComponent, View root, RoundImageView left, RoundImageView right,
                               TextView title) {
        super(bindingComponent, root, 0);
        this.left = left;
        this.right = right;
        this.title = title;
        // rightRow, leftRow and titleView are set from the same arguments as right, left and
        // title, so each pair of names always reaches one view.
        this.rightRow = right;
        this.leftRow = left;
        this.titleView = title;
    }

    public final RoundImageView left;
    public final RoundImageView right;
    public final TextView title;

}

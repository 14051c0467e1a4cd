/*
 * Abstract holder for six layout views taken from the constructor, plus tvTitle as a second name
 * for one of them; the 0 passed up means no observable fields are watched.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ListFooterBinding extends ViewDataBinding {
    // views
    public final RoundImageView footerIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView timeView;

    /**
     * dividerView is typed as a plain View, so a subclass may pass any view type here.
     */
    public final View dividerView;

    public final TextView tvTitle;

    public ListFooterBinding(Object bindingComponent, View rootView, RoundImageView footerIcon, TextView titleView, TextView subtitleView, TextView countView, TextView timeView, View dividerView) {
        super(bindingComponent, rootView, 0);
        this.footerIcon = footerIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.timeView = timeView;

        this.dividerView = dividerView;

        // tvTitle aliases countView, not titleView.
        this.tvTitle = countView;
    }
}

/*
 * Abstract base that holds a ConstraintLayout, two RoundImageViews and a TextView for a generated
 * binding. The constructor only stores the references it is given, so a subclass must pass its
 * views in parameter order. The 0 means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class LayoutStatusBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RoundImageView firstStatusView;
    @NonNull
    public final RoundImageView secondStatusView;
    @NonNull
    public final TextView titleView;

    public LayoutStatusBinding(Object _bindingComponent, View _root
        , ConstraintLayout layout
        , RoundImageView firstStatusView
        , RoundImageView secondStatusView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.firstStatusView = firstStatusView;
        this.secondStatusView = secondStatusView;
        this.titleView = titleView;
    }

}

/*
 * Abstract binding for a title bar that keeps one RoundImageView and one title TextView as final
 * fields set by subclass constructors.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class TitleBarBinding extends ViewDataBinding {
    public final RoundImageView itemView;
    public final TextView titleText;

    public TitleBarBinding(Object obj, View view, RoundImageView roundImageView, TextView textView) {
        super(obj, view, 0);
        this.itemView = roundImageView;
        this.titleText = textView;
    }
}

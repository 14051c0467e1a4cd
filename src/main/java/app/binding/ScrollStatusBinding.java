/*
 * Abstract base that holds a Button, a RoundImageView, an ImageView and a ScrollView for a
 * generated binding. Each is final and assigned once from the matching constructor argument. The 0
 * passed to ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ScrollStatusBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RoundImageView statusView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ScrollView scrollView;

    public ScrollStatusBinding(Object _bindingComponent, View _root
        , Button button
        , RoundImageView statusView
        , ImageView imageView
        , ScrollView scrollView
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.statusView = statusView;
        this.imageView = imageView;
        this.scrollView = scrollView;
    }

}

/*
 * Holds an AspectFrameLayout host and one more view. navigationBars is set to the same object as
 * frameView, so both names refer to the second constructor argument.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.AspectFrameLayout;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public final AspectFrameLayout hostView;

    public final View frameView;

    public final View navigationBars;

    public FrameContainerBinding(Object obj, View view, AspectFrameLayout aspectFrameLayout, View view2) {
        super(obj, view, 0);
        this.hostView = aspectFrameLayout;
        this.frameView = view2;

        this.navigationBars = frameView;
    }
}

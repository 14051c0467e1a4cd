package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Chat tip row saying when something expires, under a time label.
 */
public abstract class ExpireTipBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final TextView tvContent;

    public ExpireTipBinding(Object bindingComponent, View root, TextView tvTime, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.tvTime = tvTime;
        this.tvContent = tvContent;
    }
}

/*
 * Holds the single text view of a chat tip row, set once in the constructor; no observable fields
 * are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Chat tip row with highlighted links.
 */
public abstract class SoulTipBinding extends ViewDataBinding {
    public final TextView tvContent;

    public SoulTipBinding(Object bindingComponent, View root, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.tvContent = tvContent;
    }
}

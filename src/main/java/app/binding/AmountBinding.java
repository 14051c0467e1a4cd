package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A binding showing an amount in its amountText (AmountTextUpdater writes it); no layout in the
 * tree binds it yet.
 */
public abstract class AmountBinding extends ViewDataBinding {

    public final TextView amountText;

    public AmountBinding(Object bindingComponent, View root, TextView amountText) {
        super(bindingComponent, root, 0);
        this.amountText = amountText;
    }

}

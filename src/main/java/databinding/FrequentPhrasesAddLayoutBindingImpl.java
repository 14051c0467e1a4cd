package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout frequent_phrases_add_layout (root tag layout/frequent_phrases_add_layout_0). Its views are bound when its screen
 * comes into the build.
 */
public class FrequentPhrasesAddLayoutBindingImpl extends UnboundLayoutBinding {

    public FrequentPhrasesAddLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout frequent_phrases_text_layout (root tag layout/frequent_phrases_text_layout_0). Its views are bound when its screen
 * comes into the build.
 */
public class FrequentPhrasesTextLayoutBindingImpl extends UnboundLayoutBinding {

    public FrequentPhrasesTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

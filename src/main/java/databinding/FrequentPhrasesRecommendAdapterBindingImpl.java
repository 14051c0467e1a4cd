package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout frequent_phrases_recommend_adapter (root tag layout/frequent_phrases_recommend_adapter_0). Its views are bound when its screen
 * comes into the build.
 */
public class FrequentPhrasesRecommendAdapterBindingImpl extends UnboundLayoutBinding {

    public FrequentPhrasesRecommendAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

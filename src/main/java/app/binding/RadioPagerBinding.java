/*
 * Abstract base that holds a RadioGroup and a ViewPager2 for a generated binding. Both references
 * are final and set once by the subclass constructor, and the 0 passed upward means no observable
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class RadioPagerBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ViewPager2 viewPager;

    public RadioPagerBinding(Object _bindingComponent, View _root
        , RadioGroup radioGroup
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
    }

}

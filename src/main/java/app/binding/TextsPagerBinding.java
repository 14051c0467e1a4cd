/*
 * Abstract base that holds four TextViews and a ViewPager for a generated binding. The fields are
 * final and set in constructor order, so TabPagerBindingImpl's casts must follow labelFirst,
 * labelSecond, labelThird, labelFourth, then pager. No observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TextsPagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final TextView labelFourth;
    @NonNull
    public final ViewPager pager;

    public TextsPagerBinding(Object _bindingComponent, View _root
        , TextView labelFirst
        , TextView labelSecond
        , TextView labelThird
        , TextView labelFourth
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, 0);
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.pager = pager;
    }

}

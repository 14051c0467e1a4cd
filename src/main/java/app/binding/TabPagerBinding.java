/*
 * Holds final references to a layout with a ViewPager, a RadioGroup and a SlidingTabLayout, two
 * buttons, several text views, a close view and a root ConstraintLayout. It also holds a click
 * listener whose setter a subclass supplies. Two of the views are exposed under a second name
 * each.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    /**
     * The constructor does not assign this field; it stays null until something sets it.
     */
    public View.OnClickListener clickListener;
    public final TextView counterText;
    public final TextView footerText;
    public final Button leftButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager pager;
    public final ConstraintLayout rootLayout;
    public final Button rightButton;
    public final RadioGroup tabGroup;
    public final SlidingTabLayout tabLayout;

    /**
     * Same RadioGroup as tabGroup.
     */
    public final RadioGroup radioGroupMain;
    /**
     * Same ConstraintLayout as rootLayout.
     */
    public final ConstraintLayout llContainer;
    public final View closeButton;
    public final TextView addCurrency1;
    public final TextView addCurrency2;
    /**
     * Arguments come in a different order from the field declarations. Each one is stored in its
     * same-named field, and tabGroup and rootLayout are each stored twice.
     */
    public TabPagerBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText, TextView footerText, Button leftButton, Button rightButton, ViewPager pager, ConstraintLayout rootLayout, RadioGroup tabGroup, SlidingTabLayout tabLayout, TextView counterText, View closeButton, TextView addCurrency1, TextView addCurrency2) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.pager = pager;
        this.rootLayout = rootLayout;
        this.tabGroup = tabGroup;
        this.tabLayout = tabLayout;
        this.counterText = counterText;
        this.radioGroupMain = tabGroup;
        this.llContainer = rootLayout;
        this.closeButton = closeButton;
        this.addCurrency1 = addCurrency1;
        this.addCurrency2 = addCurrency2;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}

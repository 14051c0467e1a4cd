/*
 * Holds four SwitchCompats and four Views from one layout, each set once in the constructor for a
 * subclass to supply. Fields are assigned by argument position, so the subclass decides which view
 * becomes firstSwitch and so on. No observed local fields are declared.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;
    public final SwitchCompat fourthSwitch;
    /**
     * These four fields are typed only as View, so any view class can fill them.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;

    public SettingsSwitchBinding(Object bindingComponent, View root, SwitchCompat firstSwitch, SwitchCompat secondSwitch, SwitchCompat thirdSwitch, SwitchCompat fourthSwitch, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider) {
        super(bindingComponent, root, 0);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }
}

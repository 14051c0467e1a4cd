/*
 * Abstract binding holding five SwitchCompat views, each reachable under two names: the fields
 * two, three, switch_layout, ten and tip, and the numbered fields switch1 to switch5.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSwitchBinding extends ViewDataBinding {

    /** The first switch, two (the others follow as switch2 to switch5). */
    public final SwitchCompat switch1;
    public final SwitchCompat switch2;
    public final SwitchCompat switch3;
    public final SwitchCompat switch4;
    public final SwitchCompat switch5;
    public AbstractSwitchBinding(Object bindingComponent, View root, SwitchCompat two, SwitchCompat three,
                                 SwitchCompat switch_layout, SwitchCompat ten, SwitchCompat tip) {
        super(bindingComponent, root, 0);
        this.two = two;
        this.three = three;
        this.switch_layout = switch_layout;
        this.ten = ten;
        this.tip = tip;
        // The numbered names follow parameter order, so switch3 is switch_layout and switch5 is
        // tip; changing these lines changes which view each number reaches.
        this.switch1 = two;
        this.switch2 = three;
        this.switch3 = switch_layout;
        this.switch4 = ten;
        this.switch5 = tip;
    }

    public final SwitchCompat two;
    public final SwitchCompat three;
    public final SwitchCompat switch_layout;
    public final SwitchCompat ten;
    public final SwitchCompat tip;

}

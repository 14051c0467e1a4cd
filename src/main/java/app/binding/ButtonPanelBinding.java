/*
 * Holds final references to four buttons and four icons of one layout, each assigned once in the
 * constructor. The class declares no mutable state and no setters of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final Button buttonFour;
    public final Button buttonOne;
    public final Button buttonThree;
    public final Button buttonTwo;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;

    /**
     * All buttons come first and then all icons, each group in one-to-four order. The assignments
     * are positional, so passing views in another order fills the wrong fields without any error.
     */
    public ButtonPanelBinding(Object bindingComponent, View root, Button buttonOne, Button buttonTwo, Button buttonThree, Button buttonFour, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour) {
        super(bindingComponent, root, 0);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }
}

/*
 * Holds final references to four icons, a root ConstraintLayout, two text views and a divider of
 * one layout, plus a position field whose setter is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconBarBinding extends ViewDataBinding {
    /**
     * The constructor never assigns this field, so it is 0 until written; setPosition is abstract.
     */
    public int currentIndex;
    public final View divider;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final TextView nameText;

    public abstract void setPosition(int position);

    /**
     * Each argument goes to its same-named field. rootLayout and valueText are declared after the
     * constructor but are still final and assigned here.
     */
    public IconBarBinding(Object bindingComponent, View root, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ConstraintLayout rootLayout, TextView nameText, TextView valueText, View divider) {
        super(bindingComponent, root, 0);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.valueText = valueText;
        this.divider = divider;
    }
    public final ConstraintLayout rootLayout;
    public final TextView valueText;
}

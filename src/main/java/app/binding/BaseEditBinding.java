/*
 * Abstract view holder for an edit screen. It keeps two ConstraintLayouts, an expanding view, an
 * EditText, a flow layout, an image view and a load-more list from one inflated layout as public
 * final fields. The constructor only stores the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ExpandView;
import app.widget.FlowLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class BaseEditBinding extends ViewDataBinding {

    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ExpandView toggleSwitch;
    public final EditText inputField;
    public final FlowLayout contentCard;
    public final ImageView iconView;
    public final LoadMoreRecyclerView iconButton;

    public final EditText etInput;

    public BaseEditBinding(Object _bindingComponent, View _root, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ExpandView toggleSwitch, EditText inputField, FlowLayout contentCard, ImageView iconView, LoadMoreRecyclerView iconButton) {
        // The 0 is the count of observable local fields, so the base class listens to none.
        super(_bindingComponent, _root, 0);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.toggleSwitch = toggleSwitch;
        this.inputField = inputField;
        this.contentCard = contentCard;
        this.iconView = iconView;
        this.iconButton = iconButton;

        // etInput is a second name for inputField: both final fields are assigned the same
        // EditText, so they always point at one object.
        this.etInput = inputField;
    }
}

/*
 * Holds final references to two edit fields, a round image, a list and two labels of one layout,
 * and exposes the title field under a second name.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.RoundImageView;

public abstract class EditListBinding extends ViewDataBinding {
    public final RoundImageView actionView;
    public final EditText inputBody;
    public final EditText inputTitle;
    public final RecyclerView itemList;
    public final TextView labelFirst;
    public final TextView labelSecond;

    /**
     * Refers to the same EditText as inputTitle, so text set through either field shows in the one
     * view.
     */
    public final EditText etInput;
    /**
     * Each argument except inputTitle goes only to its same-named field. inputTitle fills both
     * inputTitle and etInput.
     */
    public EditListBinding(Object bindingComponent, View root, EditText inputTitle, EditText inputBody, RoundImageView actionView, RecyclerView itemList, TextView labelFirst, TextView labelSecond) {
        super(bindingComponent, root, 0);
        this.inputTitle = inputTitle;
        this.inputBody = inputBody;
        this.actionView = actionView;
        this.itemList = itemList;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.etInput = inputTitle;
    }
}

/*
 * Abstract binding base holding a ConstraintLayout, a SeekBar and seven TextViews in final fields,
 * each copied from the constructor argument of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final SeekBar seekBar;
    public final TextView tv1;
    public final TextView tv10;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv7;
    public final TextView tv9;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public SeekBarBinding(Object _bindingComponent, View _root
            , ConstraintLayout layout, SeekBar seekBar, TextView tv1, TextView tv10, TextView tv2
            , TextView tv3, TextView tv4, TextView tv7, TextView tv9) {
        // Passes 0, so no local observable fields are registered with the base.
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.seekBar = seekBar;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv7 = tv7;
        this.tv9 = tv9;
    }

}

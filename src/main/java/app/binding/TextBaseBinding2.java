/*
 * Holds a single title text for subclasses, with no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding2 extends ViewDataBinding {



public TextBaseBinding2(Object component, View root, TextView titleText
    ) {

        super(component, root, 0);
        this.titleText = titleText;
    }
    public final TextView titleText;

}

/*
 * Abstract binding base whose six final fields hold a button, a round image, an image, two text
 * views and a badge view, each set once from the matching constructor argument.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public abstract class DialogBinding2 extends ViewDataBinding {
    public final Button button2;
    public final RoundImageView image;
    public final ImageView iv;
    public final TextView tv16;
    public final TextView tv3;
    public final BadgeView vertical;

    public DialogBinding2(Object _bindingComponent, View _root
            , Button button2, RoundImageView image, ImageView iv, TextView tv16, TextView tv3
            , BadgeView vertical) {
        // The 0 registers no observable local fields with the data binding base.
        super(_bindingComponent, _root, 0);
        this.button2 = button2;
        this.image = image;
        this.iv = iv;
        this.tv16 = tv16;
        this.tv3 = tv3;
        this.vertical = vertical;
    }

}

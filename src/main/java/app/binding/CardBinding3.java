/*
 * Abstract binding base that keeps the layout's single round image view in a final field, filled
 * once by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class CardBinding3 extends ViewDataBinding {
    public final RoundImageView avatar;

    public CardBinding3(Object _bindingComponent, View _root
            , RoundImageView avatar) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
    }

}

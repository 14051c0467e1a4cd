/*
 * Abstract binding base for a layout with an edit field, an image and a send text view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding3 extends ViewDataBinding {
    public final EditText edtContent;
    public final ImageView image;
    public final TextView send;

    /**
     * Same object as send, not a separate view.
     */
    public final TextView textView;

    /**
     * Same object as edtContent; both names reach one EditText.
     */
    public final EditText editText;

    public InputBarBinding3(Object _bindingComponent, View _root
            , EditText edtContent, ImageView image, TextView send) {
        super(_bindingComponent, _root, 0);
        this.edtContent = edtContent;
        this.image = image;
        this.send = send;

        this.textView = send;

        this.editText = edtContent;
    }

}

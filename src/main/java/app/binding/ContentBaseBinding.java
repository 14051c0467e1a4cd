package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.HtmlTextView;

/**
 * Holds the single HtmlTextView of a content layout. It is final and set once, here.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {

    public final HtmlTextView content;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param content the view
     */
    public ContentBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull HtmlTextView content) {
        super(dataBindingComponent, rootView, 0);
        this.content = content;
    }
}

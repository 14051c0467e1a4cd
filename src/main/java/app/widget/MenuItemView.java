package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** One entry of a menu list (its label is the text). */
public class MenuItemView extends AppCompatTextView {
    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

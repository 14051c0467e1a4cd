/*
 * Holds typed references to the views of an action bar layout: four text views, a button, a
 * LinearLayout container and two RoundImageView items. Subclasses pass the views in, and the
 * constructor stores them as final fields while telling ViewDataBinding there are no observed
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final Button hintText;
    public final TextView leftItem;
    public final RoundImageView rightItem;
    public final TextView messageText;
    public final TextView header;
    public final RoundImageView navigation;
    public final TextView titleText;

    /**
     * Parameter order differs from field order: the four TextView arguments fill header,
     * messageText, leftItem and titleText in turn, and the first RoundImageView is rightItem, the
     * second navigation.
     */
    public ActionBarBinding(Object obj, View view, Button button, RoundImageView roundImageView, RoundImageView roundImageView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.hintText = button;
        this.container = linearLayout;
        this.header = textView;
        this.messageText = textView2;
        this.leftItem = textView3;
        this.titleText = textView4;
        this.rightItem = roundImageView;
        this.navigation = roundImageView2;
    }
}

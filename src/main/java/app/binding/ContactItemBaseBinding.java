/*
 * Holds the views of a contact row (avatar, name, phone, status, email, address and a divider) for
 * subclasses. No observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.ContactStatusView;
import app.widget.RoundImageView;

public abstract class ContactItemBaseBinding extends ViewDataBinding {



/**
 * Unlike the other base bindings, this one takes root first and the binding component seventh;
 * callers must match that order, since both are typed loosely.
 */
public ContactItemBaseBinding(View root, View divider, TextView nameText, TextView phoneText, TextView emailText, TextView addressText, Object component, RoundImageView avatarView, ContactStatusView statusView
    ) {

        super(component, root, 0);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.statusView = statusView;
        this.emailText = emailText;
        this.addressText = addressText;
        this.divider = divider;
    }
    public final RoundImageView avatarView;
    public final TextView nameText;
    public final TextView phoneText;
    public final ContactStatusView statusView;
    public final TextView emailText;
    public final TextView addressText;
    public final View divider;

}

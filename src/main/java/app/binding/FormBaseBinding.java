/*
 * Holds a form's submit button, three inputs, icon and four text views, plus a code button, for
 * subclasses. The register-named fields alias six of those views, so both naming sets reach the
 * same objects. No observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {



/**
 * This field is assigned from the constructor's last parameter and has no alias.
 */
public final TextView getCodeButton;
/**
 * The argument order must match the field roles exactly; no argument is checked for null.
 */
public FormBaseBinding(Object component, View root, Button submitButton, EditText usernameEdit, EditText passwordEdit, EditText confirmEdit, ImageView iconImage, TextView errorText, TextView helpText, TextView linkText, TextView footerText
    , TextView getCodeButton) {

        super(component, root, 0);
        this.submitButton = submitButton;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.iconImage = iconImage;
        this.errorText = errorText;
        this.helpText = helpText;
        this.linkText = linkText;
        this.footerText = footerText;
    this.getCodeButton = getCodeButton;
        // Each register field is set from the same argument as its plain counterpart, for example
        // both registerSubmit and submitButton hold submitButton.
        this.registerSubmit = submitButton;
        this.registerIcon = iconImage;
        this.registerNotice = errorText;
        this.registerHint = helpText;
        this.registerSubtitle = linkText;
        this.registerAdd = footerText;
    }
    /** The views under the register form's names (mobile_login_fragment's binding uses them). */
    public final Button registerSubmit;
    public final ImageView registerIcon;
    public final TextView registerNotice;
    public final TextView registerHint;
    public final TextView registerSubtitle;
    public final TextView registerAdd;
    /**
     * This constructor never assigns mListener, so it stays null unless a subclass sets it; it is
     * a separate field from the public listener.
     */
    protected View.OnClickListener mListener;
    public final Button submitButton;
    public final EditText usernameEdit;
    public final EditText passwordEdit;
    public final EditText confirmEdit;
    public final ImageView iconImage;
    public final TextView errorText;
    public final TextView helpText;
    public final TextView linkText;
    public final TextView footerText;


    // variable values
    public View.OnClickListener listener;
    // variable setter
    public abstract void setListener(View.OnClickListener value);

}

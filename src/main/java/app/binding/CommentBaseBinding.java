package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Report record row (layout item_screen): both sides' retraction controls, the report's status,
 * the reported nickname, type, description, up to three photos and the upload time.
 */
public abstract class CommentBaseBinding extends ViewDataBinding {
    public final View retractLayout;
    public final TextView roleText;
    public final TextView actionButton;
    public final View rejectView;
    public final View acceptView;
    public final TextView statusText;
    public final TextView nameText;
    public final TextView typeText;
    public final TextView describeText;
    public final RoundImageView photo1;
    public final RoundImageView photo2;
    public final RoundImageView photo3;
    public final TextView uptimeText;

    public CommentBaseBinding(Object bindingComponent, View root, View retractLayout, TextView roleText,
            TextView actionButton, View rejectView, View acceptView, TextView statusText, TextView nameText,
            TextView typeText, TextView describeText, RoundImageView photo1, RoundImageView photo2,
            RoundImageView photo3, TextView uptimeText) {
        super(bindingComponent, root, 0);
        this.retractLayout = retractLayout;
        this.roleText = roleText;
        this.actionButton = actionButton;
        this.rejectView = rejectView;
        this.acceptView = acceptView;
        this.statusText = statusText;
        this.nameText = nameText;
        this.typeText = typeText;
        this.describeText = describeText;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.uptimeText = uptimeText;
    }
}

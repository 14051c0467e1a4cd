package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Report record row (report_adapter, shown by adapters/ReportAdapter): up to three photos, the reported nickname, type, description and upload time, the status line and both sides' retraction controls. Parameter order follows CommentBinding (photos, then texts; describeText is tv_content).
 */
public abstract class CommentBaseBinding extends ViewDataBinding {
    public final RoundImageView photo1;
    public final RoundImageView photo2;
    public final RoundImageView photo3;
    public final TextView acceptView;
    public final TextView actionButton;
    public final TextView nameText;
    public final TextView describeText;
    public final TextView rejectView;
    public final TextView retractLayout;
    public final TextView roleText;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView uptimeText;

    public CommentBaseBinding(Object bindingComponent, View root, RoundImageView photo1, RoundImageView photo2, RoundImageView photo3, TextView acceptView, TextView actionButton, TextView nameText, TextView describeText, TextView rejectView, TextView retractLayout, TextView roleText, TextView statusText, TextView typeText, TextView uptimeText) {
        super(bindingComponent, root, 0);
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.acceptView = acceptView;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.describeText = describeText;
        this.rejectView = rejectView;
        this.retractLayout = retractLayout;
        this.roleText = roleText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.uptimeText = uptimeText;
    }
}

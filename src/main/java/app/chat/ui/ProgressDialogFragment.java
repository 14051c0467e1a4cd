/*
 * Shows a modal loading dialog with a spinning image, an optional message and a percentage text.
 * onCreateDialog inflates the layout, binds the three views and starts an endlessly repeating
 * rotation. showPercent updates the percentage afterward, and onDismiss stops the rotation; the
 * animator's end listener then resets the image angle.
 */
package app.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseDialogFragment;

public class ProgressDialogFragment extends BaseDialogFragment {
    public TextView messageView;
    public ImageView loadingImage;
    public TextView percentView;
    /**
     * Created and started in onCreateDialog; it is null before then.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * Writes the value followed by a percent sign, so 42 becomes "42%". There is no range check,
     * so values outside 0–100 are shown as given. Before onCreateDialog has run the view is null
     * and the call does nothing.
     */
    public final void showPercent(int percent) {
        TextView textView = this.percentView;
        if (textView != null) {
            textView.setText(percent + "%");
        }
    }

    /**
     * Calling cancel() on a running animator also delivers onAnimationEnd, so the image is put
     * back to 0 degrees as well as stopped.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Animator animator = this.rotateAnimator;
        if ((animator != null) && animator.isRunning()) {
            this.rotateAnimator.cancel();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireActivity(), 2132018243);
        View inflate = LayoutInflater.from(getActivity()).inflate(2131493264, null);
        this.loadingImage = (ImageView) inflate.findViewById(2131296819);
        this.messageView = (TextView) inflate.findViewById(2131297309);
        this.percentView = (TextView) inflate.findViewById(2131297564);
        String message = null;
        if (!TextUtils.isEmpty(null)) {
            this.messageView.setText(message);
        }
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Dims the content behind the dialog by half.
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);
        }
        // Together with setCancelable(false), neither an outside touch nor the back key dismisses
        // the dialog, so it has to be dismissed from code.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // One full turn per second, repeated without limit (-1 is ValueAnimator.INFINITE) and
        // restarting from 0 each cycle (1 is RESTART). The linear interpolator keeps the speed
        // constant.
        this.rotateAnimator = ObjectAnimator.ofFloat(this.loadingImage, "rotation", 0.0f, 360.0f);
        this.rotateAnimator.setDuration(1000L);
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setRepeatMode(1);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        // Resets the rotation when the animator ends, so the image is left upright rather than at
        // the angle where it stopped.
        this.rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                ProgressDialogFragment.this.loadingImage.setRotation(0.0f);
            }
        });
        this.rotateAnimator.start();
        return dialog;
    }
}

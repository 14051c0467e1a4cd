/*
 * Sets a fixed drawable resource as the given view's background whenever the PopupWindow this
 * listener is attached to is dismissed.
 */
package app.chat3;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissBackgroundListener implements PopupWindow.OnDismissListener {
    public final View view;

    public DismissBackgroundListener(View view) {
        this.view = view;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        view.setBackgroundResource(2131231128);
    }
}

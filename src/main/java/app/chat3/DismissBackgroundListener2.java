/*
 * When its popup is dismissed, puts a fixed drawable resource back as the view's background; every
 * kind value does the same thing.
 */
package app.chat3;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissBackgroundListener2 implements PopupWindow.OnDismissListener {

    public final int kind;
    public final View view;

    public DismissBackgroundListener2(int n2, View view) {
        this.kind = n2;
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            default: {
                this.view.setBackgroundResource(2131231128);
                break;
            }
            case 0: {
                this.view.setBackgroundResource(2131231128);
            }
        }
    }
}

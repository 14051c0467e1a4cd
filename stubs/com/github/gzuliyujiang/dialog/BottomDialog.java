// Stand-in for the wheel picker library (com.github.gzuliyujiang AndroidPicker, not served here):
// a dialog at the bottom of the screen, dimming what is behind it.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

public abstract class BottomDialog extends BaseDialog {
    public BottomDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        setGravity(Gravity.BOTTOM);
        if (getWindow() != null) getWindow().setDimAmount(enableMaskView() ? 0.5f : 0f);
    }

    /** Whether what is behind the dialog is dimmed. */
    protected boolean enableMaskView() {
        return true;
    }
}

// Stand-in for the wheel picker library (com.github.gzuliyujiang AndroidPicker, not served here):
// the base of the pickers: a modal dialog whose ok confirms the wheel's choice.
package com.github.gzuliyujiang.basepicker;

import android.app.Activity;

import com.github.gzuliyujiang.dialog.ModalDialog;

public abstract class ConfirmPicker extends ModalDialog {
    public ConfirmPicker(Activity activity) {
        super(activity);
    }
}

// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.basepicker.ConfirmPicker;

/** The province / city / district picker; the stand-in shows an empty body (no address data is served). */
public class AddressPicker extends ConfirmPicker {
    public AddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView(Activity activity) {
        return new LinearLayout(activity);
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onOk() {
    }
}

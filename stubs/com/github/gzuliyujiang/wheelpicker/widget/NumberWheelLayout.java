// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class NumberWheelLayout extends OptionWheelLayout {
    public NumberWheelLayout(Context context) {
        super(context);
    }

    @Override
    protected WheelView createWheelView(Context context) {
        return new NumberWheelView(context);
    }

    public void setRange(int min, int max, int step) {
        ((NumberWheelView) wheelView).setRange(min, max, step);
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        setOnOptionSelectedListener((position, item) -> listener.onNumberSelected(position, (Number) item));
    }
}

// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    protected final WheelView wheelView;
    private OnOptionSelectedListener onOptionSelectedListener;

    public OptionWheelLayout(Context context) {
        super(context);
        wheelView = createWheelView(context);
        wheelView.setOnSelectedRunnable(() -> {
            if (onOptionSelectedListener != null) {
                onOptionSelectedListener.onOptionSelected(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
            }
        });
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, 600));
    }

    protected WheelView createWheelView(Context context) {
        return new WheelView(context);
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelView.setDefaultPosition(position);
    }

    public void setDefaultValue(Object value) {
        wheelView.setDefaultValue(value);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        onOptionSelectedListener = listener;
    }
}

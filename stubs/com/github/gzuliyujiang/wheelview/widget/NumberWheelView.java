// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {
    public NumberWheelView(Context context) {
        super(context);
    }

    public void setRange(int min, int max, int step) {
        List<Integer> items = new ArrayList<>();
        for (int i = min; i <= max; i += Math.max(step, 1)) items.add(i);
        setData(items);
    }
}

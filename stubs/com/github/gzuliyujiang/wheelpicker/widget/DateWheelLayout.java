// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

public class DateWheelLayout extends LinearLayout {
    private final NumberWheelView yearWheelView;
    private final NumberWheelView monthWheelView;
    private final NumberWheelView dayWheelView;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheelView = new NumberWheelView(context);
        yearWheelView.setRange(1900, 2100, 1);
        monthWheelView = new NumberWheelView(context);
        monthWheelView.setRange(1, 12, 1);
        dayWheelView = new NumberWheelView(context);
        dayWheelView.setRange(1, 31, 1);
        LayoutParams params = new LayoutParams(0, 600, 1f);
        addView(yearWheelView, params);
        addView(monthWheelView, new LayoutParams(params));
        addView(dayWheelView, new LayoutParams(params));
    }

    public NumberWheelView getYearWheelView() { return yearWheelView; }
    public NumberWheelView getMonthWheelView() { return monthWheelView; }
    public NumberWheelView getDayWheelView() { return dayWheelView; }

    public int getSelectedYear() { return yearWheelView.<Integer>getCurrentItem(); }
    public int getSelectedMonth() { return monthWheelView.<Integer>getCurrentItem(); }
    public int getSelectedDay() { return dayWheelView.<Integer>getCurrentItem(); }
}

// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}

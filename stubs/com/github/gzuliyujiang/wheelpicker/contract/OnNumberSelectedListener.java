// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}

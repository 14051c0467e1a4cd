// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberPickedListener {
    void onNumberPicked(int position, Number item);
}

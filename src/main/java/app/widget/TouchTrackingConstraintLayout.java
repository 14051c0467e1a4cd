/*
 * Reports the raw screen position of each ACTION_DOWN to an optional listener and then dispatches
 * the event as usual.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 *view 的触摸位置
 *
 */
public class TouchTrackingConstraintLayout extends ConstraintLayout {
    public OnDownPointListener listener;

    public TouchTrackingConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener is only notified and the event is not consumed, so children still receive
        // it; nothing happens while no listener is set.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onDispatchTouchEvent(ev.getRawX(),ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnDownPointListener(OnDownPointListener listener) {
        this.listener = listener;
    }

    public interface OnDownPointListener{
        void onDispatchTouchEvent(float x, float y);
    }
}

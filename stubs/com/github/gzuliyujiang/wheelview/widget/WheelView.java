// Stand-in for the AndroidPicker wheel picker library (com.github.gzuliyujiang:WheelPicker), not served here.
// A plain vertical list of the items (no 3D wheel): tapping an item makes it the current one.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    private final LinearLayout list;
    private final List<Object> data = new ArrayList<>();
    private WheelFormatter formatter;
    private int currentPosition;
    private Runnable onSelected;

    public WheelView(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    /** As a layout inflates it. */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        render();
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        if (currentPosition >= data.size()) currentPosition = 0;
        render();
    }

    public List<?> getData() {
        return data;
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) currentPosition = position;
        render();
    }

    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index < 0 && value != null) {
            for (int i = 0; i < data.size(); i++) {
                if (String.valueOf(data.get(i)).equals(String.valueOf(value))) index = i;
            }
        }
        setDefaultPosition(index);
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public String formatItem(Object item) {
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    /** Called after the user tapped an item. */
    public void setOnSelectedRunnable(Runnable onSelected) {
        this.onSelected = onSelected;
    }

    private void render() {
        list.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 24, 0, 24);
            text.setText(formatItem(data.get(i)));
            text.setTextColor(i == currentPosition ? Color.BLACK : Color.GRAY);
            text.setOnClickListener(v -> {
                currentPosition = position;
                render();
                if (onSelected != null) onSelected.run();
            });
            list.addView(text);
        }
    }
}

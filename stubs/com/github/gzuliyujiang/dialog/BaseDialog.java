// Stand-in for the wheel picker library (com.github.gzuliyujiang AndroidPicker, not served here):
// the base dialog: its content view is built once, on creation, and its data set when it is attached.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    protected Activity activity;
    protected View contentView;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setOwnerActivity(activity);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(activity.getResources().getDisplayMetrics().widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        onInit(null);
        create();
    }

    public final View getContentView() {
        return contentView;
    }

    protected void onInit(Bundle savedInstanceState) {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView == null) {
            contentView = createContentView();
            setContentView(contentView);
            initView();
        }
    }

    protected abstract View createContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    public final void setWidth(int width) {
        Window window = getWindow();
        if (window != null) window.setLayout(width, window.getAttributes().height);
    }

    public final void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) window.setGravity(gravity);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initData();
    }
}

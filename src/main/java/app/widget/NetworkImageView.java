package app.widget;
import androidx.databinding.a_2;

import app.util.AppUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import imageloader.ImageOptions;

public class NetworkImageView extends AppCompatImageView {
    public int placeholderRes;
    public int errorRes;
    public int fallbackRes;

    public NetworkImageView(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        // defStyleAttr is not forwarded; 0 is always passed.
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, a_2.E);
        // Missing attributes fall back to default resource ids. The error and fallback defaults
        // are the same id.
        placeholderRes = a.getResourceId(2, 2131231606);
        errorRes = a.getResourceId(0, 2131231223);
        fallbackRes = a.getResourceId(1, 2131231223);
        a.recycle();
    }

    public final void loadImage(String url, boolean fullSize) {
        ImageOptions options = new ImageOptions();
        // Only fullSize loads get the placeholder, error and fallback images. Other loads use bare
        // options.
        AppUtils.loadImage(url, this,
                fullSize
                ? options.placeholder(placeholderRes).error(errorRes).fallback(fallbackRes)
                : options);
    }

    public final void loadThumbnail(String url) {
        AppUtils.loadImage(url, this,
                new ImageOptions()
                .placeholder(placeholderRes).error(errorRes).fallback(fallbackRes)
                .size(120, 120));
    }

    public void setImage(int resId) {
        super.setImageResource(resId);
    }

    public void setImage(String url) {
        loadImage(url, true);
    }
}

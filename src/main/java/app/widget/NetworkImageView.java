/*
 * ImageView that loads pictures from a URL through AppUtils.loadImage with Glide RequestOptions.
 * The constructor reads placeholder, error and fallback drawable resources from XML attributes,
 * with default resource ids. Full-size loads and thumbnails apply those three images, and
 * thumbnails are also loaded at 120 by 120 pixels.
 */
package app.widget;

import app.util.AppUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestOptions;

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
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, com.bs.chat.R.styleable.NetworkImageView);
        placeholderRes = a.getResourceId(com.bs.chat.R.styleable.NetworkImageView_niv_placeholder, 2131231606);
        errorRes = a.getResourceId(com.bs.chat.R.styleable.NetworkImageView_niv_error, 2131231223);
        fallbackRes = a.getResourceId(com.bs.chat.R.styleable.NetworkImageView_niv_fallback, 2131231223);
        // Recycled once all three ids are read, since a TypedArray must not be used after recycle.
        a.recycle();
    }

    public final void loadImage(String url, boolean fullSize) {
        RequestOptions options = new RequestOptions();
        AppUtils.loadImage(url, this,
                fullSize
                ? options.placeholder(placeholderRes).error(errorRes).fallback(fallbackRes)
                : options);
    }

    public final void loadThumbnail(String url) {
        AppUtils.loadImage(url, this,
                new RequestOptions()
                .placeholder(placeholderRes).error(errorRes).fallback(fallbackRes)
                .override(120, 120));
    }

    public void setImage(int resId) {
        super.setImageResource(resId);
    }

    public void setImage(String url) {
        // Routes to a full-size load, so the placeholder, error and fallback images apply.
        loadImage(url, true);
    }
}

/*
 * Builds a share image: it downloads the picture at a URL through Glide, copies it into a new
 * ARGB_8888 bitmap and stamps a QR code bitmap near its bottom centre, returning the composite.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class QrCodeBitmapLoader implements Callable {
    public QrCodeBitmapLoader(ShareImageFragment shareImageFragment, String str, Bitmap bitmap) {
        this.fragment = shareImageFragment;
        this.url = str;
        this.qrCodeBitmap = bitmap;
    }


    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        ShareImageFragment shareImageFragment = this.fragment;
        String str = this.url;
        Bitmap bitmap = this.qrCodeBitmap;
        int defaultIndex = ShareImageFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(shareImageFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$url");
        Intrinsics.checkNotNullParameter(bitmap, "$qrCodeBitmap");
        // Blocks until Glide finishes, so call belongs on a background thread. Load failures
        // surface as ExecutionException and interruption as InterruptedException, both thrown out
        // of call.
        Object obj = com.bumptech.glide.Glide.with(shareImageFragment.requireContext())
                .load(str)
                .dontAnimate()
                .submit().get();
        Intrinsics.checkNotNullExpressionValue(obj, "with(requireContext())\n \u2026L)\n                .get()");

        // dontAnimate above makes a GIF load as its first frame in a BitmapDrawable.
        // Assumes the loaded Drawable is a BitmapDrawable; any other type throws
        // ClassCastException.
        Bitmap bitmap2 = ((BitmapDrawable) ((Drawable) obj)).getBitmap();
        // A fresh bitmap is needed because the decoded one may be immutable and so cannot back a
        // Canvas.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);

        int width = bitmap2.getWidth() / 3;
        // The QR side is a third of the image width, scaled without filtering so module edges stay
        // sharp.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, width, false);
        // The QR is centred horizontally, with its bottom edge 0.2 QR heights above the image
        // bottom: a 900x1200 image gives a 300 px QR at x 300, y 840, ending at 1140.
        canvas.drawBitmap(createScaledBitmap, (((float) bitmap2.getWidth()) - ((float) createScaledBitmap.getWidth())) / 2.0f, ((float) bitmap2.getHeight()) - (((float) createScaledBitmap.getHeight()) * 1.2f), null);
        canvas.save();
        canvas.restore();
        return createBitmap;
    }

    public final Bitmap qrCodeBitmap;
    public final ShareImageFragment fragment;
    public final String url;
}

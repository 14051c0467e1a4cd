/*
 * Abstract view holder for a screen built around a camera preview. Subclasses pass in the views
 * they have located, and the constructor copies each one into the final field of the same
 * position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.netease.nis.alivedetected.NISCameraPreview;

/**
 * Holds a camera preview with its cover image and texts, and stores the three ViewStubProxy values as given.
 */
public abstract class CameraBinding extends ViewDataBinding {

    public final ImageView coverImage;
    public final NISCameraPreview cameraPreview;
    public final TextView topText;
    public final TextView bottomText;
    public final androidx.databinding.ViewStubProxy firstIndicator;
    public final androidx.databinding.ViewStubProxy secondIndicator;
    public final androidx.databinding.ViewStubProxy thirdIndicator;

    public CameraBinding(Object _bindingComponent, View _root, ImageView coverImage, NISCameraPreview cameraPreview, TextView topText, TextView bottomText, androidx.databinding.ViewStubProxy firstIndicator, androidx.databinding.ViewStubProxy secondIndicator, androidx.databinding.ViewStubProxy thirdIndicator) {
        // A localFieldCount of 0 tells the base class there are no observable fields to register
        // listeners for.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.cameraPreview = cameraPreview;
        this.topText = topText;
        this.bottomText = bottomText;
        // A ViewStubProxy wraps a ViewStub that may not have been inflated yet. Callers reach each
        // indicator through its proxy and should not expect the indicator view itself to exist
        // from the start.
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.thirdIndicator = thirdIndicator;
    }
}

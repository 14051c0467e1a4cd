package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.netease.nis.alivedetected.NISCameraPreview;

/**
 * Holds a camera preview with its cover image and texts, and stores the three f_2 values as given.
 */
public abstract class CameraBinding extends ViewDataBinding {

    public final ImageView coverImage;
    public final NISCameraPreview cameraPreview;
    public final TextView topText;
    public final TextView bottomText;
    public final androidx.databinding.f_2 firstIndicator;
    public final androidx.databinding.f_2 secondIndicator;
    public final androidx.databinding.f_2 thirdIndicator;

    public CameraBinding(Object _bindingComponent, View _root, ImageView coverImage, NISCameraPreview cameraPreview, TextView topText, TextView bottomText, androidx.databinding.f_2 firstIndicator, androidx.databinding.f_2 secondIndicator, androidx.databinding.f_2 thirdIndicator) {
        // All fields are final and set once here, so subclasses must supply every value at
        // construction.
        super(_root, 0, _bindingComponent);
        this.coverImage = coverImage;
        this.cameraPreview = cameraPreview;
        this.topText = topText;
        this.bottomText = bottomText;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.thirdIndicator = thirdIndicator;
    }
}

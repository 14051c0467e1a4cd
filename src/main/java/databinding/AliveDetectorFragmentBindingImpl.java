package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout alive_detector_fragment (root tag layout/alive_detector_fragment_0). Its views are bound when its screen
 * comes into the build (app.binding.CameraPreviewBindingImpl is its binding; it needs the NetEase liveness camera view, which is not served).
 */
public class AliveDetectorFragmentBindingImpl extends UnboundLayoutBinding {

    public AliveDetectorFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

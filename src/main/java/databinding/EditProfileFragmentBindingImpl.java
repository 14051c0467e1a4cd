package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout edit_profile_fragment (root tag layout/edit_profile_fragment_0). Its views are bound when its screen
 * comes into the build (app.binding.ListDetailBinding is its binding; it waits until it passes the views its
 * base BannerBinding3 gained).
 */
public class EditProfileFragmentBindingImpl extends UnboundLayoutBinding {

    public EditProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

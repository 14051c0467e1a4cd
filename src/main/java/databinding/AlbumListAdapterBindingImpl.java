package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout album_list_adapter (root tag layout/album_list_adapter_0). Its views are bound when its screen
 * comes into the build (its base would be app.binding.ToolbarBinding, the class adapters/AlbumAdapter uses).
 */
public class AlbumListAdapterBindingImpl extends UnboundLayoutBinding {

    public AlbumListAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

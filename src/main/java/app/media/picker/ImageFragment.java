package app.media.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/*
 *  bottom sheet to pick an album
 * */
public class ImageFragment extends BasePickerFragment<gallery.ImageItem>
{
    public AlbumViewModel viewModel;

    @Override
    public final AlbumAdapter<gallery.ImageItem> createAdapter()
    {
        return new AlbumAdapter<>(getActivity(), items);
    }

    @Override
    public final void onItemSelected(gallery.BaseItem selectedItem)
    {
        gallery.ImageItem selectedAlbum = (gallery.ImageItem) selectedItem;
        viewModel.mergeAlbum(selectedAlbum);
        w();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(AlbumViewModel.class);

        // Items are copied once per creation. Later changes to viewModel.albums do not reach this
        // list.
        items.addAll(viewModel.albums);
        long currentAlbumId = viewModel.albumLiveData.d().id;

        // find previous selected album
        for (gallery.ImageItem item : items)
        {
            // If no album has the current id, selectedIndex keeps its default 0.
            if (item.id == currentAlbumId)
            {
                selectedIndex = items.indexOf(item);
                break;
            }
        }
    }
}

/*
 * Album sheet backed by the activity-scoped AlbumViewModel. onCreate copies its albums into items
 * and marks the one whose id matches the current album LiveData. A tap hands the chosen album to
 * the view model's mergeAlbum and closes the sheet.
 */
package app.media.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/*
 *  bottom sheet to pick an album
 * */
public class ImageFragment extends BasePickerFragment<app.media.Album>
{
    public AlbumViewModel viewModel;

    @Override
    public final AlbumAdapter<app.media.Album> createAdapter()
    {
        return new AlbumAdapter<>(getActivity(), items);
    }

    @Override
    public final void onItemSelected(app.media.Album selectedItem)
    {
        app.media.Album selectedAlbum = (app.media.Album) selectedItem;
        viewModel.mergeAlbum(selectedAlbum);
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(AlbumViewModel.class);

        items.addAll(viewModel.albums);
        // The album LiveData must already hold a value for this read; if no album matches the id,
        // the highlighted index stays 0.
        long currentAlbumId = viewModel.albumLiveData.getValue().id;

        // find previous selected album
        for (app.media.Album item : items)
        {
            if (item.id == currentAlbumId)
            {
                selectedIndex = items.indexOf(item);
                break;
            }
        }
    }
}

/*
 * Drives the media selection fragment's grid from album data and load-more requests. Each album
 * update ends the loading state, shows the camera button only for album ids -1 and -2, and sets
 * the album button's title. It builds the grid adapter on the first album and refreshes it
 * afterwards. A load-more asks the view model to load albums again.
 */
package app.media.picker2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.ImageAdapter;
import app.ui.views.LoadMoreRecyclerView;

import app.media.Album;

public final class LoadingStateListener implements LoadMoreRecyclerView.OnLoadMoreListener, Observer<Album> {

    public final MediaSelectFragment holder;

    public LoadingStateListener(MediaSelectFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(Album albumEntity) {
        // Cleared before the null check, so a null album still ends the loading state.
        holder.recyclerView.setLoading(false);
        if (albumEntity != null) {

            // Set the camera button visibility
            boolean cameraVisible = albumEntity.id == -2 || albumEntity.id == -1;
            holder.cameraButton.setVisibility(cameraVisible ? View.VISIBLE : View.GONE);

            // Update the album title
            holder.albumButton.setText(albumEntity.name);

            RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
            if (adapter == null) {
                boolean showCamera = holder.viewModel.cropOptions == null;
                ImageAdapter imageAdapter = new ImageAdapter(albumEntity.items, showCamera);
                // The fragment handles both kinds of item clicks itself.
                imageAdapter.itemClickListener2 = holder;
                imageAdapter.itemClickListener = holder;
                holder.recyclerView.setAdapter(imageAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onLoadMore() {
        holder.viewModel.loadAlbums();
        return true;
    }
}

/*
 * Reacts to a choice in an album item's option dialog on the profile edit screen. Index 0 opens
 * the album images in an image viewer, and index 1 asks the server to delete that album entry and
 * hands the response to RemoveAlbumConsumer. Other indices do nothing.
 */
package app.chat3;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.http.Extensions;
import app.http.Http;
import app.http.RxHttp;
import app.media.MediaItem;
import app.media.picker.ImageViewerFragment;
import app.model.Album;
import app.speech.ProfileEditFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumDeleteClickListener implements DialogInterface.OnClickListener {
    public final ProfileEditFragment fragment;
    /**
     * Position of the tapped album; it is passed unchanged to the viewer as its start index.
     */
    public final int position;
    public final Album album;

    public AlbumDeleteClickListener(ProfileEditFragment profileEditFragment, int i, Album album) {
        this.fragment = profileEditFragment;
        this.position = i;
        this.album = album;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ProfileEditFragment.DEFAULT_INDEX;
        ProfileEditFragment profileEditFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileEditFragment, "this$0");
        Album album = this.album;
        Intrinsics.checkNotNullParameter(album, "$item");
        if (i != 0) {
            if (i == 1) {
                // bindToFragment ties the request to the fragment. Success is handled by
                // RemoveAlbumConsumer and errors by ErrorLogger2.
                RxHttp request = Http.get("/api/v1/UserAlbum/Delete");
                request.add("id", album.getAlbumId());
                Extensions.bindToFragment(request.toObservableResponse(String.class), profileEditFragment).subscribe(new RemoveAlbumConsumer(profileEditFragment, album), ErrorLogger2.INSTANCE);
            }
        } else {
            List<Album> d = profileEditFragment.getProfileViewModel().getAlbumItems().getValue();
            // An album list that has not been set yet is treated as empty, so the viewer opens
            // with no images instead of throwing.
            if (d == null) {
                d = new ArrayList<>();
            }
            Iterable<Album> v = d;
            ArrayList arrayList = new ArrayList();
            for (Album album2 : v) {
                // Only entries with a positive album id become viewer images, so ids 0, 5 and 9
                // give the viewer two images. The start position is passed as given.
                MediaItem mediaItem2 = album2.getAlbumId() > 0 ? new MediaItem(album2.getImgUrl()) : null;
                if (mediaItem2 != null) {
                    arrayList.add(mediaItem2);
                }
            }
            ImageViewerFragment.newInstance(arrayList, this.position, 6).show(profileEditFragment.getChildFragmentManager(), "");
        }
    }
}

package app.chat3

import app.model.Album
import app.speech.ProfileEditFragment
import io.reactivex.rxjava3.functions.Consumer

/** The server deleted [album]: it leaves the profile's album list, which is posted again. */
class RemoveAlbumConsumer(
    private val fragment: ProfileEditFragment,
    private val album: Album
) : Consumer<String> {
    override fun accept(result: String) {
        val albums = fragment.profileViewModel.albumItems
        val list = albums.value ?: return
        if (list.remove(album)) albums.value = list
    }
}

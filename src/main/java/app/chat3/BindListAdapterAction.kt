/*
 * Puts albums into the album list: the first call, when no adapter is set, builds an AlbumAdapter
 * from the batch with the fragment as click listener; later calls only tell the existing adapter
 * its data changed.
 */
package app.chat3

import adapters.AlbumAdapter
import app.binding.BannerBinding3
import app.model.Album
import adapter.ItemClickListener2
import app.speech.ProfileEditFragment

class BindListAdapterAction(
    private val listener: ProfileEditFragment,
    private val view: BannerBinding3
) : (List<Album>) -> Unit {
    override fun invoke(result: List<Album>) {
        val adapter = view.albumList.adapter
        if (adapter == null) {
            view.albumList.adapter = AlbumAdapter(result).apply {
                @Suppress("UNCHECKED_CAST")
                clickListener = listener as ItemClickListener2<Any?>
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}

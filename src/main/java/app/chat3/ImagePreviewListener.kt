/*
 * On a click in the image list, opens a viewer over all of the given image URLs, starting at the
 * clicked position.
 */
package app.chat3

import android.view.View
import android.view.ViewGroup
import adapter.ItemClickListener2
import app.media.picker.ImageViewerFragment
import app.model.MediaUrl
import app.media.MediaItem
import app.speech.UserProfileFragment

class ImagePreviewListener(
    private val urls: List<MediaUrl>,
    private val fragment: UserProfileFragment
): ItemClickListener2<Any> {

    override fun onItemClick(parent: ViewGroup, itemView: View, item: Any, position: Int) {
        // The cast throws if the adapter passes anything other than a MediaUrl, and after the cast
        // the item is not used again.
        item as MediaUrl
        val items = ArrayList<MediaItem>().apply {
            for (imageUrl in urls) {
                add(MediaItem(imageUrl.url))
            }
        }
        // The clicked position indexes the full urls list, so that list must be in the adapter's
        // order, and the viewer is shown through the profile fragment's child fragment manager.
        ImageViewerFragment.newInstance(items, position, 0).show(this.fragment.childFragmentManager, "")
    }
}

/*
 * Fills a list with profile image thumbnails and shows their container when there are any, and a
 * tap on a thumbnail opens the image preview.
 */
package app.chat3

import android.view.View
import adapters.HeadPicAdapter
import app.binding.HomeBinding
import app.model.MediaUrl
import app.speech.UserProfileFragment

class SubscribeListAction(
    private val binding: HomeBinding,
    private val fragment: UserProfileFragment
): (List<MediaUrl>) -> Unit {

    override fun invoke(urls: List<MediaUrl>) {
        // An empty list does not hide the container, so it keeps the visibility it already had.
        if (urls.isNotEmpty()) {
            binding.rootLayout.visibility = View.VISIBLE
        }
        val adapter = binding.listView.adapter
        if (adapter == null) {
            binding.listView.adapter = HeadPicAdapter(urls).apply {
                // The preview listener keeps the urls list from this first call, and later calls
                // only refresh the adapter.
                clickListener = ImagePreviewListener(urls, fragment)
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * Shows one album on the banner: the first album still under review, or else the first album. It
 * sets the avatar and toggles the review icon, review label and self label to match that album.
 */
package app.chat3

import androidx.core.view.isVisible
import app.binding.BannerBinding3
import app.model.Album

class ImageStatusUpdater(
    @PublishedApi internal val binding: BannerBinding3,
) : (List<Album>) -> Unit {

    override fun invoke(albums: List<Album>) {
        val album = albums.find { it.isChecking } ?: albums.firstOrNull()

        // An empty list leaves every view as it was.
        album?.let {
            binding.avatarView.setImage(it.imgUrl)
            binding.checkingIcon.isVisible = it.isChecking
            binding.checkingLabel.isVisible = it.isChecking
            binding.selfLabel.isVisible = it.isOneself
        }
    }
}

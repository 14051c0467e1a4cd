package app.chat3

import adapters.BannerImageAdapter
import app.binding.HomeBinding
import app.model.Album
import app.speech.UserProfileFragment

/**
 * Observer of UserCenterViewModel.albumItems on the profile screen: shows the photos in the
 * top banner (the Album(-1) "add" placeholder is left out).
 */
class BannerBinder(
    private val binding: HomeBinding,
    private val fragment: UserProfileFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val photos = (value as? List<*>)?.filterIsInstance<Album>()?.filter { it.albumId != -1 } ?: return
        binding.banner.setAdapter(BannerImageAdapter<Album>(photos))
    }
}

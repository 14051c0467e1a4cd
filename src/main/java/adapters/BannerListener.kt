package adapters

import app.binding.BannerBaseBinding
import app.model.UserCard
import app.navigation.openWebView
import com.youth.banner.listener.OnBannerListener

/**
 * A tap on a page of a banner row of UserBannerAdapter: the card's banner at that page opens its
 * link in the web view; a banner without a link is ignored.
 */
class BannerListener(
    private val card: UserCard,
    private val adapter: UserBannerAdapter,
    private val binding: BannerBaseBinding
) : OnBannerListener<Any?> {

    override fun OnBannerClick(data: Any?, position: Int) {
        val link = card.listBanner?.getOrNull(position)?.link ?: return
        binding.root.context.openWebView(link)
    }
}

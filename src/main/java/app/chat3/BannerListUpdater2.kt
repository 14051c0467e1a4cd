/*
 * Splits a banner list by showIndex into top (1), middle (2) and bottom (3) carousels, and hides
 * each carousel whose group is empty; banners with any other showIndex are dropped. Each carousel
 * gets its own image adapter, scale-in transformer and rectangle indicator. Its click listener is
 * built from that carousel's own filtered list and the TabPagerFragment, so a tapped position
 * indexes into that group's list.
 */
package app.chat3

import adapters.ActionListener
import adapters.BannerImageAdapter
import android.view.View
import app.binding.BannerPagerBinding
import app.model.Banner2
import app.ui.ActionDispatcher
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.ScaleInTransformer
import fa.l_2
import ga.k_2

internal class BannerListUpdater2(
    private val binding: BannerPagerBinding,
    private val handler: TabPagerFragment
) : k_2(1), l_2<List<Banner2>, Unit> {
    override fun invoke(p1: List<Banner2>) {
        val topList = p1.filter { it.showIndex == 1 }
        val middleList = p1.filter { it.showIndex == 2 }
        val bottomList = p1.filter { it.showIndex == 3 }
        binding.topBanner.visibility = if (topList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.middleBanner.visibility = if (middleList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.bottomBanner.visibility = if (bottomList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
       // All three carousels are reconfigured on every call; a hidden carousel gets an adapter
       // over an empty list.
       val context = binding.root.context
        binding.topBanner.setAdapter(BannerImageAdapter(topList))
            .setPageTransformer(ScaleInTransformer())
            .setIndicator(RectangleIndicator(context))
            .setOnBannerListener(MultiPurposeListener(1, topList, handler))
        binding.middleBanner.setAdapter(BannerImageAdapter(middleList))
            .setPageTransformer(ScaleInTransformer())
            .setIndicator(RectangleIndicator(context))
            .setOnBannerListener(ActionListener(6, middleList, handler))
        binding.bottomBanner.setAdapter(BannerImageAdapter(bottomList))
            .setPageTransformer(ScaleInTransformer())
            .setIndicator(RectangleIndicator(context))
            .setOnBannerListener(ActionDispatcher(7, bottomList, handler))
    }
}

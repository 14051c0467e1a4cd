/*
 * Shows one pager page per entry of the speech_techniques string array, with an indicator, and
 * opens on the tab given by the index argument. The page count comes from tabTitles, pages are
 * made through ArgumentFragmentFactory and IndexedItemLookup, and TitleMapper2 supplies the
 * indicator labels.
 */
package app.speech

import android.os.Bundle
import com.bs.chat.R
import app.binding.IndicatorPagerBinding
import app.chat3.ArgumentFragmentFactory
import app.chat3.IndexedItemLookup
import app.chat3.TitleMapper2
import app.navigation.argument as argumentDelegate
import app.navigation.createPagerAdapter
import app.ui2.BaseToolbarFragment
import app.ui4.IndicatorBinder

class TabPagerFragment : BaseToolbarFragment<IndicatorPagerBinding>() {
    companion object {
        const val DEFAULT_ID = 0
    }

    val tabTitles by lazy {
        resources.getStringArray(R.array.speech_techniques)
    }

    /**
     * Defaults to DEFAULT_ID, 0, so without the argument the first tab opens.
     */
    private val tabIndex: Int by argumentDelegate(DEFAULT_ID, this, "index")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.txt_speech_technique)
        layoutId = R.layout.indicator_pager_view
    }

    override fun onViewBound(binding: IndicatorPagerBinding, savedInstanceState: Bundle?) {
        val adapter = createPagerAdapter(this, tabTitles.size, IndexedItemLookup(this), ArgumentFragmentFactory)
        binding.pager.adapter = adapter
        IndicatorBinder.bindSmallIndicator(binding.indicator, binding.pager, tabTitles.size, TitleMapper2(this))
        // Passing false jumps to the tab without a scroll animation.
        binding.pager.setCurrentItem(tabIndex, false)
    }
}

package app.chat3

import android.os.Bundle
import app.binding.TabPagerBinding3
import android.view.View
import app.navigation.createTabAdapter
import app.navigation.getIntExtraValue
import app.ui2.BindingFragment
import app.ui4.IndicatorBinder
import app.ui4.InsetsHelper

class TabbedPagerFragment : BindingFragment<TabPagerBinding3>() {
    /**
     * This is lazy because resources need the fragment to be attached.
     */
    val titles: Array<String> by lazy {
        resources.getStringArray(2130903042)
    }

    private val tabType: Int by lazy {
        // 102 is passed as the fallback, and it selects the first page.
        getIntExtraValue(
            102,
            "type",
            requireActivity().intent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131492953
    }

    override fun onViewBound(binding: TabPagerBinding3, savedInstanceState: Bundle?) {
        InsetsHelper.Companion
            .instance.applyTitleBarInsets(binding.rootLayout)
        // The back icon closes the page.
        binding.imageView.setOnClickListener(View.OnClickListener { activity?.finish() })
        binding.pager.run {
            // The page count and the indicator both come from the titles array, so they stay the
            // same size.
            // Page i lists FansVM tab i: 0 mutual follows, 1 follows, 2 fans.
            adapter = createTabAdapter(titles.size, { index -> titles[index] }) { index ->
                TypedListFragment.newInstance(index)
            }
                 IndicatorBinder.bindTitleIndicator(
                binding.tabIndicator,
                this,
                titles.size,
            ) { index -> titles[index] }
            // Type 101 opens page 1, 102 opens page 0 and 103 opens page 2. Any other type leaves
            // the pager on its first page.
            when (tabType) {
                101 -> setCurrentItem(1)
                102 -> setCurrentItem(0)
                103 -> setCurrentItem(2)
            }
        }
    }

    companion object {
        private const val DEFAULT_TAB = 0
    }
}

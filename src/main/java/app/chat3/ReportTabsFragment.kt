/*
 * Shows report tabs in a view pager with a title indicator; tab titles and their count come from
 * the report_tabs string array. The right button opens the ReportViolations page from AppConfig.
 * The back icon gets a FragmentClickListener built with 2.
 */
package app.chat3

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.TabBaseBinding
import app.chat.AppConfig
import app.chat.ui.FragmentClickListener
import app.navigation.createTabAdapter
import app.navigation.openWebPageFromFragment
import app.ui2.BindingFragment
import app.ui4.IndicatorBinder
import app.ui4.StatusBarHelper

class ReportTabsFragment : BindingFragment<ViewDataBinding>() {
    
    companion object {
        const val DEFAULT_VALUE = 0
    }
    
    /**
     * Lazy, so resources are read only on first use; titles.size sets the tab count for both the
     * adapter and the indicator.
     */
    val titles: Array<String> by lazy { resources.getStringArray(R.array.report_tabs) }
    
    override fun onClick(v: View) {
        if (v.getId() == R.id.right_button) {
            // The cast throws if the config entry is missing or is not a String.
            openWebPageFromFragment(AppConfig.configs["ReportViolations"] as String)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.tab_base_layout
        addClickableIds(R.id.right_button)
    }
    
    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val tabBaseBinding = binding as TabBaseBinding
        val rootView = tabBaseBinding.root
        // Top padding becomes the status bar height so content starts below it; the other paddings
        // are kept.
        rootView.setPadding(rootView.getPaddingLeft(), StatusBarHelper.getStatusBarHeight(), rootView.getPaddingRight(), rootView.getPaddingBottom())
        tabBaseBinding.backIcon.setOnClickListener(FragmentClickListener(this, 2))
        val adapter = createTabAdapter(titles.size, TabTitleLookup(this), TypedFragmentCreator)
        val viewPager = tabBaseBinding.pager
        viewPager.setAdapter(adapter)
        IndicatorBinder.bindTitleIndicator(tabBaseBinding.magicIndicator, viewPager, titles.size, TitleLookup(this))
    }
}

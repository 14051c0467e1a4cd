package app.chat3

import android.os.Bundle
import androidx.core.view.isVisible
import app.binding.TabPagerBaseBinding
import app.navigation.createDefaultTabAdapter
import app.ui2.BindingFragment
import app.ui4.IndicatorBinder
import com.bs.chat.R

/**
 * The home screen's live tab (R.id.iv_live, index 2): a title, an indicator and a two-page pager,
 * offline chat (page 0) and voice chat (page 1), each a user list.
 */
class ChatTabFragment : BindingFragment<TabPagerBaseBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.tab_live_chat
    }

    override fun onViewBound(binding: TabPagerBaseBinding, savedInstanceState: Bundle?) {
        // Page 0 is ChatFragment2 (video-call prices), page 1 MessageListFragment (voice-call prices).
        binding.viewPager.adapter = createDefaultTabAdapter(PAGE_COUNT, FragmentFactoryAction)
        IndicatorBinder.bindSmallIndicator(binding.tabIndicator, binding.viewPager, PAGE_COUNT, VoiceChatTitleProvider(this))
    }

    companion object {
        private const val PAGE_COUNT = 2

        /** Default value the R8 lambda groups read in this fragment's kind. */
        @JvmField
        val zeroValue = 0

        @JvmField
        val DEFAULT_STATE = 0

        /** Shows the subtitle only while the current page has something to show. */
        @JvmStatic
        fun updateVisibility(fragment: ChatTabFragment, binding: TabPagerBaseBinding, visible: Boolean) {
            if (fragment.view == null) return
            binding.subtitleView.isVisible = visible
        }
    }
}

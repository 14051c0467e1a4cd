/*
 * Hosts a two-tab pager with an indicator, a button that opens AddDynamicFragment as a dialog, and
 * a call label driven by BannerVM.callCount. onCreate sets the layout and the clickable id.
 * onViewBound then wires the pager, the indicator and an observer tied to the view lifecycle.
 */
package app.chat3

import com.bs.chat.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.BannerPagerBinding
import app.chat.ui.AddDynamicFragment
import app.chat.ui.LiveDataObserver
import app.navigation.DiscardIntLambda
import app.navigation.addStatusBarTopMargin
import app.navigation.createTabAdapter
import app.ui2.BindingFragment
import app.ui4.IndicatorBinder
import app.viewmodel.BannerVM

class TabPagerFragment : BindingFragment<BannerPagerBinding>() {

    private val viewModel by viewModels<BannerVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.alpha_bkbs

        // Registers R.id.b so that its taps reach onBindingClick.
        addClickableIds(R.id.b)
    }

    override fun onBindingClick(binding: BannerPagerBinding, v: View) {
        when (v.id) {
            R.id.b -> {
                AddDynamicFragment().showDialog(childFragmentManager, false)
            }
        }
    }

    override fun onViewBound(binding: BannerPagerBinding, savedInstanceState: Bundle?) {
        binding.titleText.addStatusBarTopMargin()

        // Builds two pages: position 0 becomes the call tab and every other position the video
        // tab.
        binding.pager.adapter = createTabAdapter(2, DiscardIntLambda) { position ->
            ProfileTabFactory(if (position == 0) ProfileTabFactory.TAB_CALL else ProfileTabFactory.TAB_VIDEO)
        }

        // The indicator's count of 2 has to match the adapter's page count above.
        IndicatorBinder.bindSmallIndicator(binding.indicator, binding.pager, 2, FollowTextProvider(this))

        // The switch button is visible only when the count is exactly 1.
        viewModel.callCount.observe(viewLifecycleOwner, LiveDataObserver(17) { count: Int ->
            binding.switchButton.isVisible = count == 1

            // For counts above 1, the label is the title followed by count − 1 as a small bold
            // white-on-red badge. For example, 3 shows the title with badge 2, while 0 or 1 shows
            // the plain title.
            binding.callCountText.text = if (count > 1) {
                buildSpannedString {
                    append("通话")
                    inSpans(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white)),
                        RelativeSizeSpan(0.7F),
                        StyleSpan(Typeface.BOLD),
                        BackgroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
                    ) {
                        append((count - 1).toString())
                    }
                }
            } else {
                "通话"
            }
        })
    }
}

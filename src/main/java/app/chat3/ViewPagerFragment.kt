/*
 * Hosts a four-page pager whose page is chosen either by tapping one of four buttons or by
 * swiping, keeping one highlighted label in step with the page. A button tap calls selectTab with
 * isScrolling false, which both highlights the label and moves the pager. A swipe reaches
 * selectTab through TabPageChangeListener with isScrolling true, which only moves the highlight
 * because the pager is already on that page.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.binding.TextsPagerBinding
import app.navigation.DiscardIntLambda
import app.navigation.createPagerAdapter
import app.ui2.BindingFragment
import app.viewmodel.IntimacyVM
import com.bs.chat.R

class ViewPagerFragment : BindingFragment<TextsPagerBinding>() {
    private val viewModel by activityViewModels<IntimacyVM>()

    companion object {
        const val REQUEST_TYPE = 0

        // Clears all four label backgrounds first, so exactly one label ends up highlighted for
        // types 0 to 3 and none for any other type.
        fun selectTab(binding: TextsPagerBinding, type: Int, isScrolling: Boolean) {
            binding.labelSecond.background = null
            binding.labelFourth.background = null
            binding.labelFirst.background = null
            binding.labelThird.background = null
            // Page to label: 0 is labelSecond, 1 is labelFourth, 2 is labelFirst and 3 is
            // labelThird, so the label names do not follow page order.
            when (type) {
                0 -> binding.labelSecond.background = ContextCompat.getDrawable(binding.root.context, R.drawable.text_bg)
                1 -> binding.labelFourth.background = ContextCompat.getDrawable(binding.root.context, R.drawable.text_bg)
                2 -> binding.labelFirst.background = ContextCompat.getDrawable(binding.root.context, R.drawable.text_bg)
                3 -> binding.labelThird.background = ContextCompat.getDrawable(binding.root.context, R.drawable.text_bg)
            }
            // During a swipe the pager has already reached this page, so only button taps call
            // setCurrentItem, with smooth scrolling.
            if (isScrolling) return
            binding.pager.setCurrentItem(type, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.texts_pager

        // These are the four button ids that onBindingClick handles.
        addClickableIds(
            R.id.magicButton0, R.id.magicButton2,
            R.id.magicButton1, R.id.magicButton3
        )
    }

    override fun onViewBound(binding: TextsPagerBinding, savedInstanceState: Bundle?) {
        // Four pages, matching the four types that selectTab handles, with each page built by
        // TabFragmentFactory and the values discarded.
        val pagerAdapter = createPagerAdapter(
            this,
            4,
            valueFactory = DiscardIntLambda,
            fragmentFactory = TabFragmentFactory
        )
        binding.pager.apply {
            adapter = pagerAdapter
            // Keeps the highlighted label in step when the user swipes.
            addOnPageChangeListener(TabPageChangeListener(this@ViewPagerFragment, binding))
        }
    }

    override fun onBindingClick(binding: TextsPagerBinding, view: View) {
        // Button to page: magicButton0 gives 0, magicButton2 gives 1, magicButton1 gives 2 and
        // magicButton3 gives 3, so tapping magicButton1 highlights labelFirst and scrolls to page
        // 2.
        when (view.id) {
            R.id.magicButton1 -> {
                selectTab(binding, 2, false)
            }

            R.id.magicButton2 -> {
                selectTab(binding, 1, false)
            }

            R.id.magicButton0 -> {
                selectTab(binding, 0, false)
            }

            R.id.magicButton3 -> {
                selectTab(binding, 3, false)
            }
        }
    }
}

/** The pager's listener: a swipe highlights the page's label without moving the pager again. */
class TabPageChangeListener(
    private val fragment: ViewPagerFragment,
    private val binding: TextsPagerBinding
) : ViewPager.SimpleOnPageChangeListener() {
    /**
     * The position runs from 0 to 3, the same numbering selectTab uses for its types.
     */
    override fun onPageSelected(position: Int) {
        ViewPagerFragment.selectTab(binding, position, true)
    }
}

package app.chat.ui

import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import app.binding.RadioPagerBinding

/** Keeps the indicator in step with the pager: radio button i is checked while page i shows. */
class PageChangeCallback(private val binding: RadioPagerBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        (binding.radioGroup.getChildAt(position) as? RadioButton)?.isChecked = true
    }
}

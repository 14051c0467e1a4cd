package app.ui4

import android.view.View
import androidx.viewpager.widget.ViewPager

/** A tap on an indicator title turns [viewPager] to that title's page. */
class TitleClickListener(private val viewPager: ViewPager, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        viewPager.currentItem = index
    }
}

/** The same for the small indicator's titles. */
class SmallTitleClickListener(private val viewPager: ViewPager, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        viewPager.currentItem = index
    }
}

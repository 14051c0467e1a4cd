/*
 * Serves a fixed number of ViewPager pages, building each fragment and title on demand from the
 * lambdas it is given. FragmentPagerAdapter keeps created fragments in the manager, so
 * fragmentFactory runs only for positions with no fragment there yet.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabFragmentAdapter(private val fragmentManager: FragmentManager,
                         private val count: Int,
                         private val fragmentFactory: (Int) -> Fragment,
                         private val titleProvider: (Int) -> CharSequence)
    : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int) = fragmentFactory(position)

    /**
     * Set at construction; a different page count needs a new adapter.
     */
    override fun getCount() = count

    override fun getPageTitle(position: Int) = titleProvider(position)

    /** The manager the pages are added to (their tags are "android:switcher:<pager id>:<item>"). */
    fun pageFragmentManager() = fragmentManager



}

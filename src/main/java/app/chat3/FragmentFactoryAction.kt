/*
 * Maps a pager index to a new fragment: 0 gives ChatFragment2, and every other index, negatives
 * included, gives MessageListFragment.
 */
package app.chat3

import androidx.fragment.app.Fragment

object FragmentFactoryAction : (Int) -> Fragment {

    override fun invoke(index: Int): Fragment {
        return if (index == 0) {
            ChatFragment2()
        } else {
            MessageListFragment()
        }
    }
}

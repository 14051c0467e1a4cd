package app.chat3

import androidx.fragment.app.Fragment

/**
 * Pages of the message tab: index 0 is the conversation list ("message"), every other index the
 * friends list ("friends"), matching the titles TabLabelAction gives.
 */
object HomeFragmentChooser : (Int) -> Fragment {
    override fun invoke(index: Int): Fragment {
        return if (index == 0) ContactListFragment() else UserListFragment()
    }
}

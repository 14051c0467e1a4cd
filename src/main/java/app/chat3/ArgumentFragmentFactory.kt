/*
 * Builds a PhotoListFragment whose "type" argument is the input number truncated to an Int; input
 * that is not a Number fails the cast.
 */
package app.chat3

import android.os.Bundle
import androidx.fragment.app.Fragment

object ArgumentFragmentFactory : (Any?) -> Fragment {
    override fun invoke(input: Any?): Fragment {
        val type = (input as Number).toInt()
        return PhotoListFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }
}

/*
 * Makes a new UserListFragment2 on each call, with the given type stored as argument "type".
 */
package app.chat3

import android.os.Bundle
import androidx.fragment.app.Fragment

object FragmentFactory : (Int) -> Fragment {
	override fun invoke(type: Int): Fragment = UserListFragment2().apply {
		arguments = Bundle().also { it.putInt("type", type) }
	}
}

package app.chat3

import android.os.Bundle
import androidx.fragment.app.Fragment

object ProfileTabFactory : (Any?) -> Any? {
    /** Feed type of the square tab's first page (ChatFragment "type" 0). */
    const val TAB_CALL = 0

    /** Feed type of the second page, the followed users' moments (type 1, titled "follow"). */
    const val TAB_VIDEO = 1

    override fun invoke(tabIndex: Any?): Fragment {
        return ChatFragment().apply {
            arguments = Bundle().apply {
                putInt("type", (tabIndex as Number).toInt())
            }
        }
    }
}

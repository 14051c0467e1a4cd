package app.chat3

import android.os.Bundle
import androidx.fragment.app.Fragment

object ProfileTabFactory : (Any?) -> Any? {
    const val TAB_CALL = 0
    const val TAB_VIDEO = 1

    override fun invoke(tabIndex: Any?): Fragment {
        return ChatFragment().apply {
            arguments = Bundle().apply {
                putInt("type", (tabIndex as Number).toInt())
            }
        }
    }
}

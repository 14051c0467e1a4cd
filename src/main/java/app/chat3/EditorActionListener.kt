package app.chat3

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The search box of the VIP call lists: the IME search action reloads the list for the typed key.
 * kind 0 is [ChatFragment2], kind 1 is [ChatListFragment2].
 */
class EditorActionListener(private val fragment: Any, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val key = v.text?.toString()
        when (kind) {
            0 -> (fragment as ChatFragment2).convert.run { searchKey = key; refresh() }
            else -> (fragment as ChatListFragment2).search(key)
        }
        return true
    }
}

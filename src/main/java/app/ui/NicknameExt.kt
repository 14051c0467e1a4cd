package app.ui

import android.widget.TextView
import app.chat.RemarkCache

/**
 * Shows the remark the user gave this person (RemarkCache) when there is one, else the nickname.
 */
fun TextView.setNickname(name: String?, userId: Long) {
    val remark = RemarkCache.remarks[userId]
    text = if (!remark.isNullOrBlank()) remark else name
}

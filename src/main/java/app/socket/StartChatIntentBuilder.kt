/*
 * Copies a name and head pair into an Intent as the otherName and otherHead extras.
 */
package app.socket

import android.content.Intent

class StartChatIntentBuilder(@JvmField val otherUser: Pair<String, String>) : (Intent) -> Unit {
    override fun invoke(o: Intent) {
        o.run {
            putExtra("otherName", otherUser.first)
            putExtra("otherHead", otherUser.second)
        }
    }
}

/*
 * Intent callback that puts the captured userId under "userId" as a Long, the form getIDExtra
 * returns directly.
 */
package app.navigation

import android.content.Intent
import kotlin.jvm.internal.Lambda

class UserIdExtraLambda(/* captured */ val userId: Long) : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("userId", userId)
    }
}

/*
 * Intent callback that puts userId as a Long under "userId" and type as an Int under "type", the
 * same pair openUserPage puts on its Intent.
 */
package app.navigation

import android.content.Intent
import kotlin.jvm.internal.Lambda

class UserTypeIntentLambda(/* captured */ val userId: Long, /* captured */ val type: Int) : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("userId", userId)
        intent.putExtra("type", type)
    }
}

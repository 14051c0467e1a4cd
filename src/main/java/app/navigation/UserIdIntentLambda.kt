/*
 * Writes its userId into an Intent's "userId" extra as a Long, doing the same as
 * UserIdExtraLambda.
 */
package app.navigation

import android.content.Intent
import kotlin.jvm.internal.Lambda

class UserIdIntentLambda(/* captured */ val userId: Long) : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("userId", userId)
    }
}

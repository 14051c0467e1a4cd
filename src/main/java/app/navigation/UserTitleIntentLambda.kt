/*
 * Intent callback that puts userId as a Long under "userId" and the possibly null title under
 * "title", the extras openUserPageWithTitle sets for AgreementActivity.
 */
package app.navigation

import android.content.Intent
import kotlin.jvm.internal.Lambda

class UserTitleIntentLambda(/* captured */ val userId: Long, /* captured */ val title: String?) : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("userId", userId)
        intent.putExtra("title", title)
    }
}

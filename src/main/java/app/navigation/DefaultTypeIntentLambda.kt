/*
 * Intent callback that always writes the fixed Int 4 under the "type" extra, whatever the Intent
 * already holds.
 */
package app.navigation

import android.content.Intent
import kotlin.jvm.internal.Lambda

class DefaultTypeIntentLambda() : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("type", type)
    }
    val type: Int = 4
}

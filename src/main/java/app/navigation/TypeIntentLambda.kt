/*
 * Intent callback that puts the captured type under "type" as an Int extra.
 */
package app.navigation

import android.content.Intent
import kotlin.jvm.internal.Lambda

class TypeIntentLambda(/* captured */ val type: Int) : Lambda<Unit>(1), (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("type", type)
    }
}

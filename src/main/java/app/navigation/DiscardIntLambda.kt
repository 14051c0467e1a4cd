/*
 * Title provider for tab adapters that returns null for every index, which createTabAdapter turns
 * into an empty title.
 */
package app.navigation

import kotlin.jvm.internal.Lambda

object DiscardIntLambda : Lambda<String?>(1), (Int) -> String? {
    override fun invoke(discardInt: Int): String? = null
}

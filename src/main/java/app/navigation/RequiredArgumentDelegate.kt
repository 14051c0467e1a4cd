/*
 * Lazily reads the fragment argument under the fixed key "signTask", caching the first non-null
 * value; missing arguments, a missing key or a null value throw IllegalArgumentException on read.
 */
package app.navigation

import androidx.fragment.app.Fragment

internal class RequiredArgumentDelegate<V>(val fragment: Fragment) : Lazy<V> {
    val argumentKey: String = "signTask"
    var cachedValue: V? = null

    @Suppress("UNCHECKED_CAST")
    override val value: V
        get() = cachedValue ?: ((fragment.arguments?.get(argumentKey) ?: throw IllegalArgumentException("Fragment $this does not have argument by $argumentKey")) as V).also {
            cachedValue = it
        }

    override fun isInitialized(): Boolean = cachedValue != null
}

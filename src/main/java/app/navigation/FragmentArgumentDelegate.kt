/*
 * Lazily reads one fragment argument by key, falling back to the default when the fragment has no
 * arguments or no non-null value under the key, and caches the first non-null result.
 */
package app.navigation

import androidx.fragment.app.Fragment

internal class FragmentArgumentDelegate<V>(val fragment: Fragment, val argumentKey: String?, val defaultValue: V) : Lazy<V> {
    var cachedValue: V? = null

    @Suppress("UNCHECKED_CAST")
    override val value: V
        get() = cachedValue ?: ((fragment.arguments?.get(argumentKey) ?: defaultValue) as V).also {
            cachedValue = it
        }

    /**
     * A null result is never cached, so this stays false and each read of value repeats the
     * lookup.
     */
    override fun isInitialized(): Boolean = cachedValue != null
}

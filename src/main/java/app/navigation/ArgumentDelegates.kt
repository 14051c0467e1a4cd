package app.navigation

import androidx.fragment.app.Fragment

// Property delegates reading a fragment's arguments, read once on first use:
//     val url: String by stringArgument("url")          // required: throws if the key is missing
//     val type: Int by intArgument(0, this, "type")     // default when missing
// The forms taking the fragment as a parameter have @JvmName so they do not clash with the
// extension forms on the JVM.

/** A required argument: reading it throws IllegalArgumentException when [key] is missing. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <V> Fragment.argument(key: String): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) {
    val args = arguments
    if (args == null || !args.containsKey(key)) {
        throw IllegalArgumentException("Fragment $this does not have argument by $key")
    }
    args.get(key) as V
}

/** An argument with a default for a missing key. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <V> Fragment.argument(key: String, defaultValue: V): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) {
    (arguments?.get(key) ?: defaultValue) as V
}

fun <V> Fragment.fragmentArg(key: String): Lazy<V> = argument(key)

fun Fragment.stringArgument(key: String): Lazy<String> = argument(key)

fun Fragment.longArgument(key: String): Lazy<Long> = argument(key)

fun Fragment.intArgument(key: String): Lazy<Int> = argument(key)

@JvmName("argumentOf")
fun <V> argument(defaultValue: V, fragment: Fragment, key: String): Lazy<V> = fragment.argument(key, defaultValue)

@JvmName("intArgumentOf")
fun intArgument(defaultValue: Int, fragment: Fragment, key: String): Lazy<Int> = fragment.argument(key, defaultValue)

@JvmName("longArgumentOf")
fun longArgument(fragment: Fragment, key: String): Lazy<Long> = fragment.argument(key)

@JvmName("stringArgumentOf")
fun stringArgument(fragment: Fragment, key: String): Lazy<String> = fragment.argument(key)

fun <V> argumentOrDefault(fragment: Fragment, key: String, defaultValue: V): Lazy<V> = fragment.argument(key, defaultValue)

fun <V> optionalArgument(fragment: Fragment, key: String, defaultValue: V): Lazy<V> = fragment.argument(key, defaultValue)

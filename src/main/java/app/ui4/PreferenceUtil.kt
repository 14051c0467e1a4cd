/*
 * Every read and write goes to the app's private preferences file, fetched anew from the
 * application instance on each call. Writes commit asynchronously with apply, so a read right
 * after a write sees the new value in memory before it reaches disk.
 */
package app.ui4

import android.content.Context
import android.content.SharedPreferences
import app.main.MainApplication

/**
 * The app's default SharedPreferences. Note the argument orders callers use: putString/putBoolean
 * take (key, value); putLong/putInt/saveLong take (value, key).
 */
object PreferenceUtil {
    private const val NAME = "app_preferences"

    @JvmStatic
    fun getPreferences(): SharedPreferences =
        MainApplication.AppAccessor.get().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun prefs(): SharedPreferences = getPreferences()

    @JvmStatic
    fun preferences(): SharedPreferences = getPreferences()

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = getPreferences().getBoolean(key, def)

    /**
     * The platform getString is nullable, so the elvis operator keeps the return non-null.
     */
    @JvmStatic
    fun getString(key: String, def: String): String = getPreferences().getString(key, def) ?: def

    /**
     * A null value removes the key, so a later getString returns def.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = getPreferences().edit().putString(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = getPreferences().edit().putBoolean(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun putLong(value: Long, key: String) = getPreferences().edit().putLong(key, value).apply()

    @JvmStatic
    fun saveLong(value: Long, key: String) = putLong(value, key)

    @JvmStatic
    fun putInt(value: Int, key: String) = getPreferences().edit().putInt(key, value).apply()

    /**
     * This put overload differs from the Boolean one by parameter order: an Int first stores an
     * int, a String first stores a boolean.
     */
    @JvmStatic
    fun put(value: Int, key: String) = putInt(value, key)
}

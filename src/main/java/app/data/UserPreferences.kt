package app.data

import android.content.Context
import android.content.SharedPreferences
import app.ui4.PreferenceUtil
import com.blankj.utilcode.util.Utils

/** A named preference store; the empty name is the app's own store (the one [PreferenceUtil] uses). */
class UserPreferences private constructor(@JvmField val prefs: SharedPreferences) {
    companion object {
        @JvmStatic
        fun forUser(name: String): UserPreferences = UserPreferences(
            if (name.isEmpty()) PreferenceUtil.getPreferences()
            else Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)
        )
    }
}

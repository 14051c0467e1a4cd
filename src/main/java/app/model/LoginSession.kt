/*
 * Stores saved login credentials in preferences and reads them back as a session object. save
 * writes the account, password, type and current time. get reads the same keys with 0 or empty
 * defaults. clear resets them, so a later get is not valid.
 */
package app.model

import app.ui4.PreferenceUtil

class LoginSession {

    var id: Long = 0
    var password: String? = null
    var loginType: Int = 0
    var loginTime: Long = 0

    val isValid: Boolean
        get() {
            val id = id
            val password = password
            // A session is valid only with a positive id, a non-blank password and no expiry. For
            // example, after clear the id is 0, so this is false.
            return id > 0 && !password.isNullOrBlank() && !isExpired()
        }

    private fun isExpired(): Boolean {
        // Type 0 sessions never expire; other types compare the elapsed time since loginTime
        // against the limit below.
        if (loginType == 0) {
            return false
        }
        return System.currentTimeMillis() - loginTime > 604800000L // 一周后过期
    }

    companion object {

        fun save(account: Long, password: String, type: Int) {
            PreferenceUtil.putLong(account, "login_account")
            PreferenceUtil.putString("login_password", password)
            PreferenceUtil.putInt(type, "login_type")
            PreferenceUtil.putLong(System.currentTimeMillis(), "login_time")
        }

        fun get(): LoginSession {
            return LoginSession().apply {
                id = PreferenceUtil.prefs().getLong("login_account", 0)
                password = PreferenceUtil.getString("login_password", "")
                loginType = PreferenceUtil.prefs().getInt("login_type", 0)
                loginTime = PreferenceUtil.prefs().getLong("login_time", 0)
            }
        }

        fun clear() {
            PreferenceUtil.putLong(0, "login_account")
            PreferenceUtil.putString("login_password", "")
            PreferenceUtil.putInt(0, "login_type")
            PreferenceUtil.putLong(0, "login_time")
        }
    }
}

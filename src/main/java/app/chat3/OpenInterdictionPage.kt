/*
 * Opens a web page from the login fragment at the URL held in the UserInterdiction config entry.
 */
package app.chat3

import app.chat.AppConfig
import app.navigation.openWebPageFromFragment

class OpenInterdictionPage(private val host: LoginFragment) : () -> Unit {

    override fun invoke() {
        // An absent or null entry uses the default below.
        val defaultPath = AppConfig.configs["UserInterdiction"] as String?
        val userInterdiction = defaultPath ?: "https://h5.example/waring3?newpage=1&pagepercent=0"
        openWebPageFromFragment(host, userInterdiction)
    }
}

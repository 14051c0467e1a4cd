/*
 * Opens the user agreement URL from AppConfig as a web page from the fragment.
 */
package app.chat3

import app.chat.AppConfig
import app.navigation.openWebPageFromFragment

class LogoutCallback(private val activity: LoginFragment) : () -> Unit {
	override fun invoke() {
		openWebPageFromFragment(activity, AppConfig.userAgreementUrl)
	}
}

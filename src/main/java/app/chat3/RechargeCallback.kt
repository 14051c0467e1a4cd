/*
 * Gift dialog action that makes the host fragment open the rechargePage URL taken from
 * AppConfig.configs.
 */
package app.chat3

import app.chat.AppConfig
import app.chat.ui.GiftFragment
import app.navigation.openWebPageFromFragment

class RechargeCallback(
    private val host: ConversationFragment
) : GiftFragment.GiftSendCallback {
    override fun onAction() {
        host.openWebPageFromFragment(AppConfig.configs["rechargePage"] as String)
    }
}

package app.chat3

import app.chat.AppConfig
import app.chat.ui.GiftFragment
import app.navigation.openWebPageFromFragment

class RechargeCallback(
    private val host: ConversationFragment
) : GiftFragment.OnRechargeListener {
    override fun onRecharge() {
        host.openWebPageFromFragment(AppConfig.configs["rechargePage"] as String)
    }
}

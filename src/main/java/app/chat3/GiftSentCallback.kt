package app.chat3

import app.chat.AppConfig
import app.chat.ui.GiftFragment
import app.navigation.showWebDialog

/**
 * The gift panel's recharge button during a call: the panel closes and the in-room recharge page
 * ("roomRecharge") opens over the call, as the call screen's own recharge button does.
 */
class GiftSentCallback(
    private val fragment: VideoCallFragment,
    private val giftDialog: GiftFragment
) : GiftFragment.GiftSendCallback {
    override fun onAction() {
        giftDialog.dismissDialog()
        fragment.showWebDialog(AppConfig.values["roomRecharge"])
    }
}

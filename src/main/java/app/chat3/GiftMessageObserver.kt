package app.chat3

import android.view.View
import androidx.lifecycle.Observer
import app.model.GiftMessage
import app.navigation.findChildFragment

/**
 * A gift arrived during a call: its animation plays over the call screen, as in the chat screen.
 * Gifts without an animation source (giftCartoon and webpIcon both blank) show nothing. The
 * animation fragment is added once, over the whole call layout, and reused for later gifts.
 */
class GiftMessageObserver(private val fragment: VideoCallFragment) : Observer<GiftMessage> {
    override fun onChanged(value: GiftMessage) {
        if (value.giftCartoon.isNullOrBlank() && value.webpIcon.isNullOrBlank()) return
        val existing = fragment.findChildFragment(GiftAnimationFragment::class)
        if (existing != null) {
            existing.enqueueGift(value)
            return
        }
        val root = fragment.view ?: return
        if (root.id == View.NO_ID) root.id = View.generateViewId()
        val animation = GiftAnimationFragment()
        fragment.childFragmentManager.beginTransaction()
            .add(root.id, animation, GiftAnimationFragment::class.java.name)
            .commitNow()
        animation.enqueueGift(value)
    }
}

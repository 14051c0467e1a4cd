/*
 * Back handling for the conversation screen: while a GiftAnimationFragment child exists and is not
 * idle, the action only clears its gifts; otherwise the activity finishes.
 */
package app.chat3

import app.navigation.findChildFragment
import kotlin.jvm.functions.Function0 as a_2
import kotlin.jvm.internal.Lambda as k_2

internal class BackOrFinishAction(private val host: ConversationFragment) : k_2<Unit>(0),
    a_2<Unit> {
    override fun invoke() {
        val fragment = findChildFragment(host, GiftAnimationFragment::class) as GiftAnimationFragment?
        if (fragment == null || fragment.idle) {
            host.activity?.finish()
        } else {
            fragment.clearGifts()
        }
    }
}

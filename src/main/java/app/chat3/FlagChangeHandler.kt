/*
 * Forwards every nullable flag, null included, to the message view model's typeTwoState through
 * setValue.
 */
package app.chat3

import app.viewmodel.VideoSpecialVM

class FlagChangeHandler(
    private val owner: ChatFragment2
) : Function1<@JvmSuppressWildcards Boolean?, Unit> {

    override fun invoke(flag: Boolean?) {
        owner.messageViewModel.typeTwoState.setValue(flag)
    }
}

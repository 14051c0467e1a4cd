/*
 * On any error, resets the owner's playing position to -1 and refreshes the item at requestCode
 * with 113.
 */
package app.chat3

class ErrorRetryHandler(private val owner: ChatFragment, val requestCode: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        owner.playingPosition = -1
        owner.refreshItem(requestCode, 113)
    }

}

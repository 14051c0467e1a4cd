/*
 * Catch handler that ignores the error and emits nothing; it only calls the fragment's
 * playNextOnUiThread.
 */
package app.chat3

import kotlinx.coroutines.flow.FlowCollector

class Mp4PlayErrorHandler(
    private val fragment: GiftAnimationFragment
) {
    suspend operator fun invoke(downstream: FlowCollector<String>, throwable: Throwable) {
        this.fragment.playNextOnUiThread()
    }
}

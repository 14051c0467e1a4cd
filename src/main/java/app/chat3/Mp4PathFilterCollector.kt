/*
 * Forwards each mp4 path downstream only while the gift animation fragment still has a context,
 * and drops it otherwise.
 */
package app.chat3

import kotlinx.coroutines.flow.FlowCollector

class Mp4PathFilterCollector(
    private val downstream: FlowCollector<String>,
    private val fragment: GiftAnimationFragment
) : FlowCollector<String> {
    override suspend fun emit(path: String) {
        if (this.fragment.getContext() != null) {
            downstream.emit(path)
        }
    }
}

/*
 * Wraps an upstream path flow so that each collection goes through Mp4PathFilterCollector, which
 * drops paths once the fragment has no context.
 */
package app.chat3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Mp4PathFlow(
    private val upstream: Flow<String>,
    private val fragment: GiftAnimationFragment
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        val filter = Mp4PathFilterCollector(collector, this.fragment)
        upstream.collect(filter)
    }
}

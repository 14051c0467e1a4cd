/*
 * Supplies each calling thread its own ThreadLocalRandom instance through c().
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : random.RandomSource() {

    override fun c(): Random = ThreadLocalRandom.current()
}

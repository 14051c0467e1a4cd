package random

import java.util.Random

/** One java.util.Random per thread, for platforms where ThreadLocalRandom is not to be used. */
class FallbackRandom : RandomSource() {
    private val perThread = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun c(): Random = perThread.get()!!
}

package defaults

import random.FallbackRandom
import random.RandomSource

/** The platform's defaults; [platform.PlatformFactory] picks the random source by SDK level. */
open class DefaultPlatform {
    open fun createRandom(): RandomSource = FallbackRandom()
}

/*
 * Chooses a random source from the Android SDK level, which is read once by reflection and cached.
 */
package platform

import defaults.DefaultPlatform
import random.FallbackRandom
import random.RandomSource
import app.random.ThreadLocalRandomSource

open class PlatformFactory : DefaultPlatform() {
    object SdkVersion {
    /**
     * Looking the class up by name lets this run where the class is absent; the lookup then fails
     * and sdkInt is null.
     */
    private val activeKey: String = "android.os.Build\$VERSION"

    /** `Build.VERSION.SDK_INT`, or null when it can't be read or isn't positive. */
    val sdkInt: Int? by lazy {
        try {
            val buildVersionClass = Class.forName(activeKey)
            val sdkIntField = buildVersionClass.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}
    final override fun createRandom(): RandomSource {
        val sdkInt = PlatformFactory.SdkVersion.sdkInt
        // SDK 33 gives FallbackRandom; 34 or higher, or an unknown level, gives
        // ThreadLocalRandomSource.
        return if (sdkInt != null && sdkInt < 34) {
            FallbackRandom()
        } else {
            ThreadLocalRandomSource()
        }
    }
}

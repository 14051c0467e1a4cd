// Stand-in for RxHttp 3.x (rxhttp.wrapper), which no registry serves: its Platform, as app.comment.JsonResponseConverter names it.
package await

/** Where the code runs: on Android, or on a plain JVM. */
sealed class Platform {
    object Android : Platform()
    object Jvm : Platform()

    companion object {
        /** Android when the framework's classes are there. */
        val current: Platform by lazy {
            try {
                Class.forName("android.os.Build")
                Android
            } catch (e: ClassNotFoundException) {
                Jvm
            }
        }
    }
}

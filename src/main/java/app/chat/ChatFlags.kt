package app.chat

/**
 * Process-wide state, and isEnabled stays false until something sets it.
 */
object ChatFlags {
    val sharedState = SharedState()
    var isEnabled = false

    @JvmStatic
    fun get(): SharedState = sharedState
}

/** Whether the app is in active use: true when it is, false or null when not. */
class SharedState {
    val activeState = androidx.lifecycle.MutableLiveData<Boolean>()
}

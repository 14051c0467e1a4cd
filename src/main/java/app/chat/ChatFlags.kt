package app.chat

/**
 * Process-wide state, and isEnabled stays false until something sets it.
 */
object ChatFlags {
    val sharedState = SharedState()
    var isEnabled = false
}

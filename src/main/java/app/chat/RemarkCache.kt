package app.chat

/**
 * The remark names the user gave other users (user id to remark), filled from the server's
 * useRemarksName list after login and read wherever a nickname is shown.
 */
object RemarkCache {
    @JvmField
    val remarks = HashMap<Long, String>()
}

package floating

/** State of the call's floating window. */
object FloatCallState {
    /** When the video call moved to the floating window (System.currentTimeMillis()); 0 before. */
    @JvmField
    var startTime = 0L
}

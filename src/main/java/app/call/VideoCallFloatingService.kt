package app.call

/**
 * The floating window of a video call (FloatCallState.startTime marks when it started). It shows
 * the call time like the voice call's window; the video itself shows again on the call screen.
 */
class VideoCallFloatingService : CallFloatingService() {
    override val label: String get() = "视频通话"
}

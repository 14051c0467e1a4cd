/*
 * On any error, stops the voice-record fragment's playback task through SocketUtils.
 */
package app.chat3

import app.net.SocketUtils
import app.speech.VoiceRecordFragment

class ErrorHandler2(private val fragment: VoiceRecordFragment) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        SocketUtils.stop(fragment.playbackTask)
    }

}

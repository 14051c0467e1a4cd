package app.chat3

import state.AppState

/**
 * Runs on the UI thread once the engine reports the channel joined (first join or rejoin): the call
 * is marked as in the channel, and for a video call whose remote user is already known the remote
 * view is set up again.
 */
class ChannelJoinedAction(private val fragment: VideoCallFragment) : Runnable {
    override fun run() {
        AppState.inChannel = true
        if (fragment.view == null) return
        val partner = AppState.callPartner ?: return
        if (partner.isVideoCall && partner.type != 1) {
            fragment.setupRemoteVideo(partner.otherId.toInt())
        }
    }
}

/*
 * Defines the callbacks that RtcEventDispatcher makes on each registered listener, one for each
 * forwarded engine event.
 */
package app.video;

import io.agora.rtc.IRtcEngineEventHandler;

public interface RtcEventListener {
    void audioRouteChanged(int routing);

    void userOffline(int uid, int reason);

    void audioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void userJoined(int uid, int elapsed);

    void userMuteAudio(int uid, boolean muted);

    void streamPublished(String url, int error);

    void leaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void userMuteVideo(int uid, boolean muted);

    /**
     * This is called both for a first join and for a rejoin.
     */
    void channelJoined(String channel, int uid, int elapsed);

    void streamUnpublished(String url);

    void error(int err);
}

/*
 * Fans out Agora engine callbacks to every listener held in a shared map. Each forwarded callback
 * loops over the map's values and makes the matching RtcEventListener call on each one. Some
 * events are first written to the log under the tag RTCLOG at error level. onWarning is logged but
 * reaches no listener.
 */
package app.video;

import android.util.Log;



import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;

public final class RtcEventDispatcher {

    /**
     * Listeners are keyed by Integer, and putting a listener under a key already in use replaces
     * the one stored there. Iteration over a ConcurrentHashMap is weakly consistent, so a listener
     * added or removed while an event is being sent may or may not receive that event. No
     * ConcurrentModificationException is thrown. The order in which listeners are called is not
     * defined.
     */
    public final ConcurrentHashMap<Integer, RtcEventListener> listeners = new ConcurrentHashMap<>();

    /**
     * This handler is what gets handed to the engine. Every override below reads the listeners map
     * at the moment the callback arrives, so registering later needs no re-binding.
     */
    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        // If a listener throws, the loop ends and the listeners after it miss this event. The same
        // holds for every forwarding method below.
        public final void onAudioRouteChanged(final int routing) {
            Log.e("RTCLOG", "onAudioRouteChanged routing=" + routing);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.audioRouteChanged(routing);
            }
        }

        // Every listener receives the same speakers array object, so a change one listener makes
        // to it is seen by the listeners called after it.
        public final void onAudioVolumeIndication(
                final AudioVolumeInfo[] speakers,
                final int totalVolume) {
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.audioVolumeIndication(speakers, totalVolume);
            }
        }

        // The superclass handler runs first, then the error code is logged, then it is passed on.
        public final void onError(final int err) {
            super.onError(err);
            Log.e("RTCLOG", "error: " + err);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.error(err);
            }
        }

        // The join is logged before the superclass handler runs, then every listener gets
        // channelJoined.
        public final void onJoinChannelSuccess(
                final String channel,
                final int uid,
                final int elapsed) {
            Log.e("RTCLOG", "onJoinChannelSuccess uid=" + uid + " channel=" + channel);
            super.onJoinChannelSuccess(channel, uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.channelJoined(channel, uid, elapsed);
            }
        }

        // The stats object goes to each listener as it is; nothing is logged for this event.
        public final void onLeaveChannel(final RtcStats stats) {
            super.onLeaveChannel(stats);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.leaveChannel(stats);
            }
        }

        // A rejoin reaches listeners as channelJoined, the same call a first join makes, so
        // listeners cannot tell the two apart.
        public final void onRejoinChannelSuccess(
                final String channel,
                final int uid,
                final int elapsed) {
            Log.e("RTCLOG", "onRejoinChannelSuccess uid=" + uid + " channel=" + channel);
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.channelJoined(channel, uid, elapsed);
            }
        }

        // The publish result code is passed through unchanged; it is not checked here.
        public final void onStreamPublished(final String url, final int error) {
            Log.e("RTCLOG", "onStreamPublished: " + url);
            super.onStreamPublished(url, error);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.streamPublished(url, error);
            }
        }

        public final void onStreamUnpublished(final String url) {
            Log.e("RTCLOG", "onStreamUnpublished: " + url);
            super.onStreamUnpublished(url);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.streamUnpublished(url);
            }
        }

        // For a remote user joining, the uid is logged and the elapsed value is forwarded
        // unchanged.
        public final void onUserJoined(final int uid, final int elapsed) {
            Log.e("RTCLOG", "onUserJoined uid=" + uid);
            super.onUserJoined(uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.userJoined(uid, elapsed);
            }
        }

        // Audio and video mute changes are forwarded without logging and without calling the
        // superclass handler.
        public final void onUserMuteAudio(
                final int uid,
                final boolean muted) {
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.userMuteAudio(uid, muted);
            }
        }

        public final void onUserMuteVideo(
                final int uid,
                final boolean muted) {
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.userMuteVideo(uid, muted);
            }
        }

        // The reason code is forwarded but not logged; only the uid appears in the log line.
        public final void onUserOffline(final int uid, final int reason) {
            Log.e("RTCLOG", "onUserOffline uid=" + uid);
            super.onUserOffline(uid, reason);
            if (listeners.isEmpty()) {
                return;
            }
            for (RtcEventListener listener : listeners.values()) {
                listener.userOffline(uid, reason);
            }
        }

        // Warnings stop here, since RtcEventListener has no method for them.
        public final void onWarning(final int warn) {
            super.onWarning(warn);
            Log.e("RTCLOG", "onWarning: " + warn);
        }
    };

}

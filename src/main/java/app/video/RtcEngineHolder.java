package app.video;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

/**
 * The one Agora engine of the app (kept in SharedVideoState.engineBridge). start() creates it on
 * this thread and then sets ready; when creation fails the engine is a DeviceFreeRtcEngine. Engine events go
 * to eventDispatcher, which hands them to the registered RtcEventListeners.
 */
public final class RtcEngineHolder extends Thread {
    public final String appId;
    public final WeakReference<Context> contextRef;
    public final RtcEventDispatcher eventDispatcher = new RtcEventDispatcher();
    public volatile RtcEngine engine;
    public volatile boolean ready;

    /**
     * Agora's video renderer view (RtcEngine.CreateRendererView). Off a device its native library
     * cannot load, and the device-free engine renders into a plain SurfaceView instead.
     */
    public static android.view.SurfaceView createRendererView(Context context) {
        try {
            android.view.SurfaceView view = RtcEngine.CreateRendererView(context);
            if (view != null) return view;
        } catch (Throwable t) {
            Log.e("RTCLOG", "RtcEngine.CreateRendererView failed", t);
        }
        return new android.view.SurfaceView(context);
    }

    public RtcEngineHolder(String appId, WeakReference<Context> contextRef) {
        super("RtcEngineHolder");
        this.appId = appId;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        try {
            Context context = contextRef.get();
            if (context != null) {
                engine = RtcEngine.create(context, appId, eventDispatcher.eventHandler);
                engine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            }
        } catch (Throwable t) {
            Log.e("RTCLOG", "RtcEngine.create failed", t);
            // Off a device the native engine cannot load: the device-free engine lets the call run.
            engine = new DeviceFreeRtcEngine(eventDispatcher.eventHandler);
        } finally {
            ready = true;
        }
    }

    /** Video calls send and receive video (640x480 at 15 fps, portrait); voice calls do not. */
    public void enableMedia(boolean video) {
        RtcEngine rtc = engine;
        if (rtc == null) return;
        if (video) {
            rtc.enableVideo();
            rtc.setVideoEncoderConfiguration(VideoConfigs.DEFAULT_ENCODER_CONFIG);
        } else {
            rtc.disableVideo();
        }
    }

    /** Joins [channelName] as [uid] (no token). */
    public int joinChannel(int uid, String channelName) {
        RtcEngine rtc = engine;
        if (rtc == null) return -1;
        return rtc.joinChannel(null, channelName, "", uid);
    }

    public int leaveChannel() {
        RtcEngine rtc = engine;
        return rtc == null ? -1 : rtc.leaveChannel();
    }
}

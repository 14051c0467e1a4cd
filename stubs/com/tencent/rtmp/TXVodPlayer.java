// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.TXVodPlayer), which no registry serves.
// It decodes nothing: it keeps the player's state (url, loop, view, position) and reports the
// SDK's events to its listener on the main thread, as the real player does.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    /** Event ids of TXLiveConstants. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_VOD_LOADING_END = 2014;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXVodPlayConfig config;
    private boolean loop;
    private int renderMode;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;
    private int positionMs;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Starts playing url; returns 0, or -1 when url is empty (as the SDK does). */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        this.playing = true;
        this.positionMs = 0;
        post(PLAY_EVT_PLAY_LOADING, new Bundle());
        post(PLAY_EVT_PLAY_BEGIN, new Bundle());
        postProgress();
        return 0;
    }

    /** Stops playback; clearLastFrame is accepted for the SDK's signature. */
    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        positionMs = 0;
        mainHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) {
            playing = true;
        }
    }

    /** Moves the play position to the given second and reports it as a progress event. */
    public void seek(int seconds) {
        positionMs = Math.max(0, seconds) * 1000;
        if (url != null) {
            postProgress();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        return positionMs / 1000f;
    }

    private void postProgress() {
        Bundle bundle = new Bundle();
        bundle.putInt("EVT_PLAY_PROGRESS_MS", positionMs);
        bundle.putInt("EVT_PLAY_DURATION_MS", 0);
        bundle.putInt("EVT_PLAYABLE_DURATION_MS", 0);
        post(PLAY_EVT_PLAY_PROGRESS, bundle);
    }

    private void post(int event, Bundle bundle) {
        mainHandler.post(() -> {
            ITXVodPlayListener l = listener;
            if (l != null) {
                l.onPlayEvent(this, event, bundle);
            }
        });
    }
}

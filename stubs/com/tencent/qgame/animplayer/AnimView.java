// Stand-in for Tencent VAP (com.tencent.qgame.animplayer.AnimView), which no registry serves.
// It decodes no video: startPlay checks the file and reports start and completion (or failure)
// to its listener on the main thread, the order the real AnimView reports them in.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    /** VAP's error type for a file it cannot read. */
    public static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScaleType scaleType = ScaleType.FIT_XY;
    private IAnimListener listener;
    private boolean running;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        mainHandler.post(() -> {
            IAnimListener l = listener;
            if (file == null || !file.isFile() || !file.canRead()) {
                if (l != null) {
                    l.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, "0x7 file can't read: " + file);
                }
                return;
            }
            AnimConfig config = new AnimConfig();
            config.file = file;
            config.width = getWidth();
            config.height = getHeight();
            if (l != null && !l.onVideoConfigReady(config)) {
                return;
            }
            // Playback starts and ends inside this one posted task and reports only frame 0, so
            // isRunning is true only during onVideoStart and onVideoRender, unlike VAP, which
            // renders every frame and stays running until the video ends.
            running = true;
            if (l != null) {
                l.onVideoStart();
                l.onVideoRender(0, config);
            }
            running = false;
            if (l != null) {
                l.onVideoComplete();
                l.onVideoDestroy();
            }
        });
    }

    public void stopPlay() {
        mainHandler.removeCallbacksAndMessages(null);
        if (running) {
            running = false;
            IAnimListener l = listener;
            if (l != null) {
                l.onVideoDestroy();
            }
        }
    }
}

// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAImageView), which no registry serves.
// It draws no frames: it keeps the movie, loop count and running state, and reports steps and the
// end of the last loop to its callback on the main thread, timed by the movie's frames and fps.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Each loop is timed by a single posted Runnable and gives one onStep at its last frame, where
 * SVGAPlayer reports a step for every frame it draws.
 */
public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean animating;
    private int loopsDone;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the movie, where SVGAPlayer's view also wraps it in a drawable and shows it;
     * this stub never sets a drawable of its own.
     */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Number of loops; 0 plays forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        removeCallbacks(loopEnd);
        animating = true;
        loopsDone = 0;
        postDelayed(loopEnd, loopMillis());
    }

    public void pauseAnimation() {
        removeCallbacks(loopEnd);
        animating = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(loopEnd);
        animating = false;
        if (clear) {
            videoItem = null;
            setImageDrawable(null);
        }
    }

    private long loopMillis() {
        SVGAVideoEntity item = videoItem;
        if (item == null || item.getFPS() <= 0) {
            return 0L;
        }
        return item.getFrames() * 1000L / item.getFPS();
    }

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            SVGAVideoEntity item = videoItem;
            int frames = item == null ? 1 : item.getFrames();
            if (callback != null) {
                callback.onStep(Math.max(0, frames - 1), 1.0);
            }
            loopsDone++;
            if (loops > 0 && loopsDone >= loops) {
                stopAnimation(clearsAfterStop);
                if (callback != null) {
                    callback.onFinished();
                }
            } else {
                if (callback != null) {
                    callback.onRepeat();
                }
                postDelayed(this, loopMillis());
            }
        }
    };
}

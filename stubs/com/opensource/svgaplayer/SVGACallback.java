// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGACallback), which no registry serves.
package com.opensource.svgaplayer;

/** Playback callbacks of an SVGAImageView. */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

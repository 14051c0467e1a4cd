// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAVideoEntity), which no registry serves.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity;

import java.util.Collections;
import java.util.List;

/**
 * A loaded SVGA movie. The stand-in keeps the downloaded bytes and does not decode the frames,
 * so it reports one frame at the default frame rate.
 */
public class SVGAVideoEntity {
    private final byte[] data;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
        this.fps = 15;
        this.frames = 1;
    }

    public byte[] getData() {
        return data;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** The movie's layers: none, as the stand-in decodes no frames. */
    public List<SVGAVideoSpriteEntity> getSpriteList() {
        return Collections.emptyList();
    }
}

// Stand-in for Tencent VAP (com.tencent.qgame.animplayer.AnimConfig), which no registry serves.
package com.tencent.qgame.animplayer;

import java.io.File;

/** What an AnimView knows about the video it plays. */
public class AnimConfig {
    public File file;
    public int width;
    public int height;
    public int fps;
    public int totalFrames;
}

// Stand-in for Tencent VAP (com.tencent.qgame.animplayer.util.ScaleType), which no registry serves.
package com.tencent.qgame.animplayer.util;

/** How an AnimView fits its video. */
public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}

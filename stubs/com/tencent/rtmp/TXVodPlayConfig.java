// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.TXVodPlayConfig), which no registry serves.
package com.tencent.rtmp;

/** Player settings: where the video cache goes and how many items it keeps. */
public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        this.cacheFolderPath = path;
    }

    public String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }
}

// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo), not served here:
// the save/transcode listener, with the members the app implements.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}

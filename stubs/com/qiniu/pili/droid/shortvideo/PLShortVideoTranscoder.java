// Stand-in for the Qiniu short-video SDK's PLShortVideoTranscoder (not served here). It does not
// re-encode: transcode() copies the source file to the destination on a background thread and
// reports progress 1 and success (or failure -1 on an I/O error) as the SDK's listener would.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    private final String srcPath;
    private final String dstPath;
    private volatile boolean canceled;

    public PLShortVideoTranscoder(Context context, String srcPath, String dstPath) {
        this.srcPath = srcPath;
        this.dstPath = dstPath;
    }

    public boolean transcode(int width, int height, int bitrate, boolean reverse, PLVideoSaveListener listener) {
        canceled = false;
        new Thread(() -> {
            File dst = new File(dstPath);
            File parent = dst.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (canceled) {
                        listener.onSaveVideoCanceled();
                        return;
                    }
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                listener.onSaveVideoFailed(-1);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dstPath);
        }, "PLShortVideoTranscoder").start();
        return true;
    }

    public void cancelTranscode() {
        canceled = true;
    }
}

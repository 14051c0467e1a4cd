/*
 * Reads a video's width and height, scales them so the longer side is at most 1000 pixels, and
 * hands the result to PLShortVideoTranscoder with a fixed bitrate. Output goes to the path given
 * at construction. The listener passed to transcode receives the library's save callbacks.
 */
package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.IOException;

public final class VideoTranscoder {

    public final PLShortVideoTranscoder transcoder;

    /**
     * Candidate bitrates; transcode uses only index 7, which is 4000000.
     */
    public final int[] bitrates = new int[]{500000, 800000, 1000000, 1200000, 1600000, 2000000, 2500000, 4000000, 8000000};
    public final String path;

    public final void transcode(final PLVideoSaveListener listener ) {

        MediaMetadataRetriever mediaMetadataRetriever=new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(path);
        String height=mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width=mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        try {
            // The retriever is released right after reading the metadata and before the sizes are
            // parsed.
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // extractMetadata returns null when the key is absent, and parseInt then throws
        // NumberFormatException.
        int intWidth= Integer.parseInt(width);
        int intHeight=Integer.parseInt(height);
        // scale the longer side down to 1000 keeping the aspect ratio
        if (intWidth > 1000 || intHeight > 1000) {
            // Example: 1920x1080 gives 1080 / 1.92 = 562.5, truncated to 562, so 1000x562.
            // 720x1280 gives 720 / 1.28 = 562 by 1000. A square above 1000 takes this first branch
            // and becomes 1000x1000.
            if (intWidth >= intHeight) {
                intHeight = (int) (intHeight / (intWidth * 1.0f / 1000.0f));
                intWidth = 1000;
            } else {
                intWidth = (int) (intWidth / (intHeight * 1.0f / 1000.0f));
                intHeight = 1000;

            }

        }
        // The false argument and the listener are passed straight through; the output size is the
        // scaled pair, or the original size when neither side exceeds 1000.
        this.transcoder.transcode(intWidth,intHeight, this.bitrates[7], false,listener);

    }
    public VideoTranscoder(Context context, String path, String outputPath) {
        this.path=path;

        transcoder=new PLShortVideoTranscoder(context,path,outputPath);
    }
}

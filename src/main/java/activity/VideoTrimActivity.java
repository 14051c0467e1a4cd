/*
 * Shows a VideoTrimmer for the file path passed in the "video-file-path" extra and registers
 * itself as the trimmer's OnTrimVideoListener. onPause pauses the trimmer's playback and sets its
 * restore flag, and onDestroy tears it down.
 */
package activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import trim.OnTrimVideoListener;

import app.ui.views.VideoTrimmer;

public class VideoTrimActivity extends androidx.appcompat.app.c implements OnTrimVideoListener {

    public VideoTrimmer trimmer;

    /**
     * Nine ascending values from 500000 to 8000000.
     */
    public static final int[] bitrateOptions = {500000, 800000, 1000000, 1200000
            , 1600000, 2000000, 2500000, 4000000, 8000000};
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        trimmer = findViewById(R.id.trimmer);
        BaseBundle extras = getIntent().getExtras();
        // A missing bundle and a missing key both end up as an empty path, which is still parsed
        // into a Uri and given to the video view.
        String videoPath = extras != null ? extras.getString("video-file-path") : "";
        if (videoPath == null) {
            videoPath = "";
        }
        trimmer.setOnTrimVideoListener(this);
        Uri uri = trimmer.videoUri = Uri.parse(videoPath);
        trimmer.videoView.setVideoURI(uri);
        trimmer.videoView.requestFocus();
        String format = trimmer.context.getResources().getString(2131952724);
        trimmer.durationText.setText(String.format(format, 15));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The trimmer is destroyed after the superclass teardown.
        trimmer.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        trimmer.pauseVideo();
        trimmer.setRestoreState(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}

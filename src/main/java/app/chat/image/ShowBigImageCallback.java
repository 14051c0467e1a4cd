/*
 * Updates a big-image activity as an image message's file downloads: success shows the local file,
 * failure shows the default image, and progress updates the dialog text. Each callback may arrive
 * off the UI thread, so it only logs and then posts a Runnable through runOnUiThread. Every
 * Runnable returns early if the activity is finishing or destroyed, so no view or dialog of a dead
 * activity is touched.
 */
package app.chat.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.util.EMLog;

import cloud.BigImageActivity;
import imagerequest.ImageOptions;

public final class ShowBigImageCallback implements Callback {

    public final Message message;
    public final BigImageActivity activity;

    public ShowBigImageCallback(BigImageActivity activity, Message msg) {
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public void onSuccess() {
        EMLog.e("ShowBigImage", "onSuccess");
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                } else if (activity.isDestroyed()) {
                    return;
                }
                // On success the dialog is dismissed only if one exists.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                activity.imageLoaded = true;
                // The cast assumes the message body is an image body; any other body type throws
                // ClassCastException here.
                Uri localUri = ((EMImageMessageBody) message.getBody()).getLocalUri();
                m_2 requestManager = b_2.c(activity).d(activity);
                // The local Uri, options carrying the default image resource, and the activity's
                // image view are chained onto a request built from the activity.
                new l_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).B(localUri)
                        .v(new ImageOptions().withDrawableRes(activity.defaultImageRes)).y(activity.imageView);
            }
        };
        activity.runOnUiThread(task);
    }

    @Override
    public void onError(int code, String error) {
        EMLog.e("ShowBigImage", "offline file transfer error:" + error);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                } else if (activity.isDestroyed()) {
                    return;
                }
                activity.imageView.setImageResource(activity.defaultImageRes);
                activity.progressDialog.dismiss();
            }
        };
        activity.runOnUiThread(task);
    }

    @Override
    public void onProgress(final int progress, String status) {
        EMLog.d("ShowBigImage", "Progress: " + progress);
        // The label is read on the calling thread once per event and captured; a progress of 42
        // gives the label followed by "42%".
        final String progressStr = activity.getResources().getString(R.string.Download_the_pictures_new);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                } else if (activity.isDestroyed()) {
                    return;
                }
                activity.progressDialog.setMessage(progressStr + progress + "%");
            }
        };
        activity.runOnUiThread(task);
    }
}

/*
 * On completion, resets, releases and clears the shared AudioPlayer.player so the next play starts
 * fresh.
 */
package app.chat;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (AudioPlayer.player != null) {
            AudioPlayer.player.reset();
            AudioPlayer.player.release();
            AudioPlayer.player = null;
        }
    }
}

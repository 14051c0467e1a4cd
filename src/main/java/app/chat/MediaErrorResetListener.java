/*
 * On a playback error, releases and clears AudioPlayer.player; returning false lets completion
 * handling follow, which then finds it null.
 */
package app.chat;

import android.media.MediaPlayer;

public final class MediaErrorResetListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        if (AudioPlayer.player != null) {
            AudioPlayer.player.reset();
            AudioPlayer.player.release();
            AudioPlayer.player = null;
        }
        return false;
    }
}

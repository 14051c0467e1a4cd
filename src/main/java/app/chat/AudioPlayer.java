/*
 * Plays one sound resource at a time through the single static player, which the completion and
 * error listeners release and clear when playback ends or fails.
 */
package app.chat;

import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

public final class AudioPlayer {
    public static MediaPlayer player;

    public static void play(FragmentActivity activity, int sound) {
        try {
            // Clears the previous player before a new one replaces the reference.
            stop();
            player = MediaPlayer.create(activity, sound);
            player.setLooping(false);
            player.setOnErrorListener(new MediaErrorResetListener());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(new MediaCompletionListener());
            player.start();
        } catch (Exception e) {
            stop();
        }
    }

    public static void stop() {
        if (player == null) return;
        try {
            if (player.isPlaying()) {
                player.stop();
                player.reset();
                player.release();
            }
        } catch (IllegalStateException e) {
        }
        player = null;
    }
}

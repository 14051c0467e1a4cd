package app.chat;

import android.media.MediaPlayer;

import fa.l_2;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final l_2 listener;

    public CompletionListener(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        l_2 callback = this.listener;
        // The callback is optional and is invoked with null.
        if (callback != null) {
            callback.invoke(null);
        }
    }
}

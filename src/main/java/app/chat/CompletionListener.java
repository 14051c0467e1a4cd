/*
 * Adapts playback completion to a Kotlin callback, invoking it with a null Throwable once the
 * player finishes; a null callback is skipped.
 */
package app.chat;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function1<Throwable, Unit> listener;

    public CompletionListener(Function1<Throwable, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Function1<Throwable, Unit> callback = this.listener;
        if (callback != null) {
            callback.invoke(null);
        }
    }
}

/*
 * Playback error handler that invokes the callback with null, shows a fixed toast and resets the
 * player; returning false makes MediaPlayer go on to call its completion listener.
 */
package app.chat;

import android.media.MediaPlayer;

import app.ui4.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final Function1<Throwable, Unit> listener;

    public ErrorListener(Function1<Throwable, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Function1<Throwable, Unit> callback = this.listener;
        if (callback != null) {
            callback.invoke(null);
        }
        ToastUtil.show(2131952671, false);
        player.reset();
        return false;
    }
}

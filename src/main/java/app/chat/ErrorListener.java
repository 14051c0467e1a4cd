package app.chat;

import android.media.MediaPlayer;

import app.ui4.ToastUtil;

import fa.l_2;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final l_2 listener;

    public ErrorListener(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        l_2 callback = this.listener;
        if (callback != null) {
            // The callback is optional and receives null.
            callback.invoke(null);
        }
        ToastUtil.show(2131952671, false);
        // Returns the player to its idle state. Returning false then also triggers its completion
        // listener.
        player.reset();
        return false;
    }
}

// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.ITXVodPlayListener), which no registry serves.
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives the player's events (ids as in TXLiveConstants) and its network status. */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}

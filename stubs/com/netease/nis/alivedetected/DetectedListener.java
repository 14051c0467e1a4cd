// Stand-in for the NetEase liveness SDK's detection callbacks (com.netease.nis.alivedetected, not served).
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onReady(boolean ready);

    void onActionCommands(ActionType[] commands);

    void onStateTipChanged(ActionType type, String tip);

    void onPassed(boolean passed, String token);

    void onCheck();

    void onError(int code, String msg, String token);

    void onOverTime();
}

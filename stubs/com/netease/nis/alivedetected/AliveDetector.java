// Stand-in for the NetEase liveness detector (com.netease.nis.alivedetected, not served). There is no
// camera or NetEase service: the face before the camera is the system property alivedetected.face
// ("live", the default, does every action asked; "none" shows none). A check asks to look straight
// ahead and do two more actions, then hands over a token that tells NetEase's verdict: Base64 of
// "<business id>|<1 passed, 0 failed>|<random id>" (the service's exchange with the server, done here).
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class AliveDetector {
    private static final AliveDetector INSTANCE = new AliveDetector();
    private static final ActionType[] ACTIONS = {ActionType.ACTION_STRAIGHT_AHEAD, ActionType.ACTION_TURN_HEAD_TO_LEFT,
            ActionType.ACTION_BLINK_EYES};
    private final Handler main = new Handler(Looper.getMainLooper());
    private String businessId;
    private NISCameraPreview preview;
    private DetectedListener listener;
    private int run;

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
        this.preview = preview;
        this.businessId = businessId;
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void setSensitivity(int sensitivity) {
    }

    /** Runs one check on the main thread, a step each 100 ms; a new start or stop ends the one before. */
    public void startDetect() {
        final int me = ++run;
        final boolean live = !"none".equals(System.getProperty("alivedetected.face", "live"));
        final DetectedListener l = listener;
        if (l == null || preview == null) return;
        int step = 0;
        post(me, step++, () -> l.onReady(true));
        post(me, step++, () -> l.onActionCommands(ACTIONS.clone()));
        for (ActionType action : ACTIONS) {
            post(me, step++, () -> l.onStateTipChanged(action, ""));
            if (!live) break;
            post(me, step++, () -> l.onStateTipChanged(ActionType.ACTION_PASSED, ""));
        }
        post(me, step, () -> l.onPassed(live, token(live)));
    }

    public void stopDetect() {
        run++;
    }

    public void destroy() {
        run++;
        listener = null;
        preview = null;
    }

    private void post(int me, int step, Runnable r) {
        main.postDelayed(() -> { if (run == me) r.run(); }, 100L * (step + 1));
    }

    private String token(boolean passed) {
        String text = businessId + "|" + (passed ? 1 : 0) + "|" + UUID.randomUUID();
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

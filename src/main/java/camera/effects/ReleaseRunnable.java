package camera.effects;

import callbacks.ReleaseCallback;

public final class ReleaseRunnable implements Runnable {
    public final STMobileDetector owner;

    /**
     * Of the constructor arguments, only owner is kept.
     */
    public ReleaseRunnable(STMobileDetector owner, ReleaseCallback unused) {
        this.owner = owner;
    }


    @Override
    public final void run() {
        // Only takes this runnable's own lock; there is nothing else to do.
        synchronized (this) {
        }
    }
}

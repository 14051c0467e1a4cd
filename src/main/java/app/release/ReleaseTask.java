/*
 * Wraps the static ReleaseScreen.release call for one screen as a Runnable, so anything that takes
 * a Runnable can trigger it.
 */
package app.release;

import app.screen.ReleaseScreen;

public final class ReleaseTask implements Runnable {

    public final ReleaseScreen screen;

    public ReleaseTask(ReleaseScreen releaseScreen) {
        this.screen = releaseScreen;
    }

    @Override
    public void run() {
        ReleaseScreen.release(this.screen);
    }
}

package callbacks;

/** Told when the effects detector has released its natives (ReleaseRunnable takes one and keeps none). */
public interface ReleaseCallback {
    void onReleased();
}

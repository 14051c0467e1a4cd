/*
 * Holds the shared state of an RTMP push session: video and audio packet queues, counters,
 * connection flags, a single-thread executor that runs PushTask and a main-thread handler for
 * delayed retries. retryTask starts a session by setting running and submitting a PushTask for the
 * stored url, while reset clears the queues, clears running and cancels pending retries.
 */
package app.stream;

import android.os.Handler;
import android.os.Looper;

import com.example.deliver.RTMPDeliver;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StreamPusher {

    // ======== variable ========
    public long totalSent = 0, // total send duration of rtmp stream
        sentFrames;

    public boolean firstFrame = false;

    public boolean running = false;
    /**
     * Set and cleared by PushTask on the executor thread; volatile makes those writes visible to
     * other threads that read it.
     */
    public volatile boolean connected = false;

    public EffectManager.EffectListener listener;

    public final Object lock = new Object();

    /**
     * Concurrent queues, since PushTask polls them on the executor thread while reset can clear
     * them from its caller's thread.
     */
    public final ConcurrentLinkedQueue<Packet> videoPackets, audioPackets;
    public final RTMPDeliver deliver;
    public final Handler handler;

    public String url;
    public long pendingFrames;

    public int retryCount;
    public final ExecutorService executor;
    public final Runnable retryTask;

    public StreamPusher() {
        videoPackets = new ConcurrentLinkedQueue<>();
        audioPackets = new ConcurrentLinkedQueue<>();
        deliver = new RTMPDeliver();
        url = null;

        retryCount = 0;
        retryTask = new Runnable() {
            @Override
            public void run() {
                // start a new push session unless one is already running
                String address = StreamPusher.this.url;
                // The running check keeps a second post from starting a parallel session; setting
                // it before execute lets PushTask see it true and connect.
                if (!running) {
                    running = true;
                    StreamPusher.this.url = address;
                    executor.execute(new PushTask(StreamPusher.this, address));
                }
            }
        };
        // One thread, so submitted sessions run one after another, never at the same time.
        executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so retryTask runs on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    // ======== reset() ========
    public void reset() {
        this.videoPackets.clear();
        this.audioPackets.clear();
        running = false;

        // Cancels a retry that was posted but has not run yet.
        handler.removeCallbacks(retryTask);
    }

    public static final class Packet {

    }
}

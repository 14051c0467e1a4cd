/*
 * Runs one RTMP push session on the pusher's executor thread. When the pusher is running it
 * connects to the address, then loops while running and connected, taking one packet per pass from
 * the video or audio queue, advancing a running timestamp and sending through RTMPDeliver, pausing
 * 10 or 20 ms between sends. A failed send closes the connection and resets the pusher; on leaving
 * the loop the counters are zeroed and, after such a failure, retryTask is posted to the main
 * thread 200 ms later to start a new PushTask. All state is read and written directly in
 * StreamPusher's public fields.
 */
package app.stream;

import com.example.deliver.RTMPDeliver;

public final class PushTask implements Runnable {
    public final String address;
    public final StreamPusher pusher;

    public PushTask(StreamPusher streamer, String url) {
        this.pusher = streamer;
        this.address = url;
    }

    @Override
    public final void run() {
        boolean retry = false;
        // The handle is read once, before connecting, and used for every close in this run.
        int handle = RTMPDeliver.handle;

        if (pusher.running) {
            // Counters start from zero for each new session.
            pusher.totalSent = pusher.sentFrames = pusher.pendingFrames = 0;

            // connect to the server
            if (0 != RTMPDeliver.connect(address))
                pusher.connected = true;
            else if (pusher.listener != null)
                pusher.listener.onDisconnect();
        }
        if (pusher.connected) {
            if (pusher.listener != null)
                pusher.listener.onDisconnect();
        }

        // push stream data until stopped or disconnected
        do {
            // The loop ends only by the return below, once the pusher stops running or loses the
            // connection; a continue comes back here because the loop condition is always true.
            if (pusher.running && pusher.connected) {

                StreamPusher.Packet first = pusher.audioPackets.peek();
                StreamPusher.Packet second = pusher.videoPackets.peek();

                StreamPusher.Packet payload = null;
                // When both queues have a packet the video one is taken; otherwise whichever queue
                // has one.
                if (first != null && second != null) {
                    payload = second;
                }
                if (first == null) payload = second;
                if (second == null) payload = first;
                // With both queues empty this goes back to the top of the loop and checks again
                // without sleeping.
                if (payload == null) continue;

                // Only the chosen packet is removed; the other stays at the head of its queue.
                if (payload == first) {
                    pusher.audioPackets.poll();
                } else {
                    pusher.videoPackets.poll();
                }

                // compute tick offset of sending
                int duration = (int)(0L - pusher.pendingFrames);
                pusher.pendingFrames = 0;

                // cap the offset once sending has started
                if (pusher.sentFrames != 0 && duration > 50) {
                    duration = 50;
                }

                // The first frame of a session gets a duration of 1, overriding the computed
                // value.
                if (pusher.firstFrame) {
                    duration = 1;
                    pusher.firstFrame = false;
                }


                // With at least 1 per send the timestamp keeps increasing; a computed -5 becomes
                // 1.
                if (duration < 1)
                    duration = 1;

                // update duration of sent data
                pusher.totalSent += duration;

                System.currentTimeMillis();

                // The running total is truncated to int for the timestamp.
                int nTimeStamp = (int)pusher.totalSent;
                int res = RTMPDeliver.send(0, nTimeStamp, null);
                if (res < 0) {
                    // retryCount starts at 0, so the first negative result already reaches the
                    // limit of 1 and takes the reconnect path.
                    if (++pusher.retryCount >= 1) {
                        pusher.retryCount = 0;
                        if (pusher.listener != null)
                            pusher.listener.onDisconnect();
                        RTMPDeliver.close(handle);
                        pusher.connected = false;
                        // reset clears both queues and running, so the loop ends on its next
                        // check; it runs before the postDelayed below, so its removeCallbacks does
                        // not cancel that retry.
                        pusher.reset();
                        retry = true;
                        continue;
                    }
                }

                // sleep a bit between packets
                long sleepCnt = pusher.audioPackets.size() != 0 && pusher.videoPackets.size() != 0 ? 10 : 20;
                try {
                    Thread.sleep(sleepCnt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            // Closes a connection still open when the loop ends because running was cleared, for
            // example by reset from another caller.
            if (pusher.connected) {
                pusher.connected = false;
                RTMPDeliver.close(handle);
            }
            pusher.totalSent = pusher.sentFrames = pusher.pendingFrames = 0;

            if (retry) {
                // retryTask starts a new session because reset has already set running to false.
                pusher.handler.postDelayed(pusher.retryTask, 200L);
            }

            return;
        } while (true);
    }
}

// Stand-in for the native RTMP push library com.example.deliver.RTMPDeliver (not served here).
// There is no RTMP server on this machine: connect() answers 0 (not connected), send() -1 and
// close() does nothing, which is what the app sees when the server is unreachable.
package com.example.deliver;

public class RTMPDeliver {
    public static int handle = 0;

    public static int connect(String address) {
        return 0;
    }

    public static int send(int type, int timeStamp, byte[] data) {
        return -1;
    }

    public static int close(int handle) {
        return 0;
    }
}

package app.chat;

import android.content.Context;

/**
 * The video cache's holder: the settings menu creates its single instance and keeps the context
 * whose cache folder it measures and clears.
 */
public class VideoCacheManager {
    public static VideoCacheManager instance;
    public static Context appContext;
}

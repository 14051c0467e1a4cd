/*
 * Static slots for a shared AppHolder and an Android Context.
 */
package app.chat;

import android.content.Context;

/**
 * 应用上下文
 */
public final class AppHolder {
    public static AppHolder instance;
    public static Context context;
}

/*
 * Holds an application context together with one int value, both fixed at construction.
 */
package app.media;

import android.app.Application;
import android.content.Context;

public final class AppConfig {
    public final Context context;
    public final  int value;

    public AppConfig(Application app, int value) {
        this.context = app;
        this.value = value;
    }

}

// Stand-in for AppMetrica analytics (its service cannot be reached here): the config is kept, nothing is reported.
package io.appmetrica.analytics;

import android.content.Context;

public class AppMetrica {
    /** The config given to the last activate call. */
    public static AppMetricaConfig activeConfig;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        activeConfig = config;
    }
}

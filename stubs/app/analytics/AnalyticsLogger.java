package app.analytics;

import android.util.Log;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the SDK's log facade.
public final class AnalyticsLogger {
    public static boolean loggingEnabled = false;
    public static int logLevel = 5;

    public static void log(int level, String tag, String message) {
        if (loggingEnabled && level >= logLevel) {
            Log.println(level, tag, message);
        }
    }
}

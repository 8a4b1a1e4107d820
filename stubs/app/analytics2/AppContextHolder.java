package app.analytics2;

import android.content.Context;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the holder of the application context.
public final class AppContextHolder {
    public static Context applicationContext;
}

package app.analytics;

import android.os.Build;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the agent's device check (Flurry runs on API 16 and up).
public final class FlurryFlags {
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 16;
    }
}

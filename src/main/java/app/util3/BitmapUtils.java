/*
 * Helpers for a bitmap's memory size and for replacing null or HARDWARE configs, plus an
 * instant-app check cached in two shared static fields.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.google.android.gms.common.util.PlatformVersion;

public final class BitmapUtils {
    public static Context cachedContext;
    public static Boolean cachedInstantApp;

    public static final int getByteCount(Bitmap bitmap) {
        // Throws for a recycled bitmap and reports its size and config in the message.
        if (!(!bitmap.isRecycled())) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }

        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // Estimate from the dimensions and the bytes per pixel of the config
            int width = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            return width * (config == Bitmap.Config.ALPHA_8 ? 1 : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2 : (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) ? 8 : 4);
        }
    }

    /**
     * Synchronized because both static fields are read and written together. The cached answer is
     * reused only while the same application context is passed.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        if ((cachedContext == null || cachedInstantApp == null || cachedContext != applicationContext) == true) {
            cachedInstantApp = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Before O, finding this runtime class on the class loader is what marks the
                    // app as an instant app.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantApp = Boolean.TRUE;
                } catch (ClassNotFoundException unused) {
                    cachedInstantApp = Boolean.FALSE;
                }
            }
            cachedContext = applicationContext;
        }
        return cachedInstantApp;
    }

    public static final Bitmap.Config getNonNullConfig(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        return config == null ? Bitmap.Config.ARGB_8888 : config;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The SDK check comes first because HARDWARE exists only from API 26.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    public static final Bitmap.Config getSafeConfig(Bitmap.Config config) {
        // Both null and HARDWARE become ARGB_8888, and every other config passes through
        // unchanged.
        return (config == null || isHardwareConfig(config)) ? Bitmap.Config.ARGB_8888 : config;
    }
}

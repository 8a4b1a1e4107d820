/*
 * Reads this app's version code from the package manager and returns it as a string. If the
 * package lookup fails, it logs the exception and returns an empty string.
 */
package app.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.common.internal.GmsLogger;

public final class CommonUtils {

    public static final GmsLogger logger = new GmsLogger("CommonUtils", "");

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException exception) {
            GmsLogger logger2 = logger;
            String format = "Exception thrown when trying to get app version ".concat(String.valueOf(exception.toString()));
            // 6 is Android's error log level, so the message is written only when error logging is
            // allowed.
            if (logger2.canLog(6)) {
                logger2.e("CommonUtils", format);
            }
            return "";
        }
    }
}

package app.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import o1.t_2;

public final class CommonUtils {

    public static final t_2 logger = new t_2("CommonUtils", "");

    /**
     * Returns versionCode as a decimal string, or an empty string when the package lookup fails.
     * The failure is logged only when the logger enables level 6, which is Log.ERROR.
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException exception) {
            t_2 logger2 = logger;
            String format = "Exception thrown when trying to get app version ".concat(String.valueOf(exception.toString()));
            if (logger2.e(6)) {
                Log.e("CommonUtils", logger2.h(format));
            }
            return "";
        }
    }
}

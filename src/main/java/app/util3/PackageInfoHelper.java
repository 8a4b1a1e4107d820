package app.util3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public final class PackageInfoHelper {
    public final Context context;

    public final ApplicationInfo getApplicationInfo2(String str, int i) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo2(String str, int i) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(str, i);
    }

    /**
     * Calls from this same uid use the cached check. Other callers are looked up by uid name. The
     * result is false when PlatformVersion.isAtLeastO() is false or the uid has no name.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return BitmapUtils.isInstantApp2(context);
        }
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid returns null for a uid it cannot resolve.
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    public PackageInfoHelper(Context context) {
        this.context = context;
    }
}

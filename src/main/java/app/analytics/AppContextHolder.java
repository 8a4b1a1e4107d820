/*
 * Keeps the application-wide Context taken from any given Context, and fails fast on a null
 * argument or a null application context, instead of holding the caller's context.
 */
package app.analytics;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Objects.requireNonNull(context, "null reference");
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}

package ads;

import android.content.Context;

import app.analytics.AdRequestBuilder;

/**
 * Stand-in for the app's ad manager over an ad SDK the code does not name (no ad view, call site
 * or SDK import exists in the tree). The application holds one; it shows no ads.
 */
public final class AdManager {
    public final Context context;
    public final AdRequestBuilder requestBuilder;
    public final AdLoader adLoader;

    public AdManager(Context context, AdRequestBuilder requestBuilder, AdLoader adLoader) {
        this.context = context;
        this.requestBuilder = requestBuilder;
        this.adLoader = adLoader;
    }
}

// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer:homereferrer, not
// served): only the listener interface, which a class of the AppsFlyer SDK implements and which the
// JVM's verifier loads when AppsFlyer starts. Without the library's client class AppsFlyer finds
// the referrer unavailable and never calls it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}

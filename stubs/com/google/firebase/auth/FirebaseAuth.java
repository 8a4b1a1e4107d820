// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served by Maven Central):
// anonymous sign-in and the current user only. The uid is made on this device and kept in its
// preferences, so the same user comes back after a restart, as with a real anonymous account.
// Creating the user needs the network: with no active network the sign-in fails with
// FirebaseNetworkException, as the real service's does.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final SharedPreferences store;
    private final Context context;

    private FirebaseAuth(FirebaseApp app) {
        context = app.getApplicationContext();
        store = app.getApplicationContext().getSharedPreferences(
                "com.google.firebase.auth.api.Store." + app.getPersistenceKey(), 0);
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    /** Signs in as the stored anonymous user, creating one on the first call (which needs a network). */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = getCurrentUser();
        if (user == null) {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                return Tasks.forException(new FirebaseNetworkException(
                        "A network error (such as timeout, interrupted connection or unreachable host) has occurred."));
            }
            String uid = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("uid", uid).apply();
            user = new FirebaseUser(uid);
        }
        return Tasks.forResult(new AuthResult(user));
    }

    /** The signed-in user, or null before the first sign-in. */
    public FirebaseUser getCurrentUser() {
        String uid = store.getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid);
    }
}

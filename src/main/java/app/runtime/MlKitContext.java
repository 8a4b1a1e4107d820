/*
 * Holds the process-wide ML Kit context and gets components from its ComponentRuntime.
 */
package app.runtime;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentRuntime;

import java.util.Objects;

public final class MlKitContext {

    public static final Object lock = new Object();
    public static MlKitContext instance;
    public ComponentRuntime componentRegistrar;
    public final <T> T get(Class<T> clazz) {
        // Lookups fail once this object is no longer the static instance, so a replaced context
        // cannot serve components.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(this.componentRegistrar);
        return this.componentRegistrar.get(clazz);
    }

    public static MlKitContext getInstance() {
        MlKitContext mlKitContext;
        synchronized (lock) {
            // Throws IllegalStateException if nothing has set the static instance yet.
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            mlKitContext = instance;
            Objects.requireNonNull(mlKitContext, "null reference");
        }
        return mlKitContext;
    }

    public final Context getApplicationContext() {
        // The application Context is fetched as a registered component, so it goes through the
        // same instance check.
        return get(Context.class);
    }
}

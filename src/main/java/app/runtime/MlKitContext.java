package app.runtime;

import android.content.Context;

import java.util.Objects;

public final class MlKitContext {

    public static final Object lock = new Object();
    public static MlKitContext instance;
    public j8.m_2 componentRegistrar;
    /**
     * This fails once this instance is no longer the current one, so a replaced context cannot
     * resolve components.
     */
    public final <T> T get(Class<T> clazz) {
        g5.n_2.l(instance == this, "MlKitContext has been deleted");
        g5.n_2.i(this.componentRegistrar);
        return (T) this.componentRegistrar.a(clazz);
    }

    /**
     * This throws if called before an instance is set, and never returns null.
     */
    public static MlKitContext getInstance() {
        MlKitContext mlKitContext;
        synchronized (lock) {
            g5.n_2.l(instance != null, "MlKitContext has not been initialized");
            mlKitContext = instance;
            Objects.requireNonNull(mlKitContext, "null reference");
        }
        return mlKitContext;
    }

    public final Context getApplicationContext() {
        return get(Context.class);
    }
}

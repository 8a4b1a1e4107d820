package app.inject;

import android.content.Context;

import java.util.Objects;

/**
 * Provides the application {@link Context} held by the module.
 */
public final class ContextProvider implements pl.a_2 {

    /**
     * Throws NullPointerException instead of returning null when the module holds no Context.
     */
    public static Context provideContext(ll.a_2 contextModule) {
        Context context = contextModule.a;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}

/*
 * Gives the ML Kit runtime an ID for this app install, kept in shared preferences. The static
 * block registers the class as a Firebase component that needs MlKitContext and Context, and the
 * factory builds it from the container's Context.
 */
package app.runtime;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

public final class InstanceIdProvider {

    public final Context context;

    public static final Component<?> component;

    static {
        Component.Builder<InstanceIdProvider> builder = Component.builder(InstanceIdProvider.class);
        builder.add(Dependency.required(MlKitContext.class));
        builder.add(Dependency.required(Context.class));
        builder.factory(container -> new InstanceIdProvider(container.get(Context.class)));
        component = builder.build();
    }

    /**
     * Returns the stored ID if there is one. Otherwise it makes a random UUID, saves it with
     * apply, and returns it. synchronized stops two first calls on one instance from each saving a
     * different UUID.
     */
    public final synchronized String getInstanceId() {
        String string = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }

    public InstanceIdProvider(Context context) {
        this.context = context;
    }
}

package app.runtime;

import android.content.Context;

import java.util.UUID;

public final class InstanceIdProvider {

    public final Context context;

    public static final j8.c_2<?> component;

    static {
        j8.c_2.b_2 builder = j8.c_2.a(InstanceIdProvider.class);
        builder.a(new j8.p_2(MlKitContext.class, 1, 0));
        v7.c_2.a(Context.class, 1, 0, builder);
        builder.e = c3.k_2.d;
        component = builder.c();
    }

    /**
     * Synchronized so that two concurrent first calls cannot generate and store different ids.
     * apply() updates the in-memory preferences at once, so later calls read the stored id.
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

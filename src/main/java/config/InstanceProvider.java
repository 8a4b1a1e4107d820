/*
 * Keeps one InstanceProvider per package name in a static map. It creates an e_2 on first request
 * under a shared lock, so concurrent callers receive the same object.
 */
package config;

import android.content.Context;

import java.util.HashMap;

import agconnect.core.d_2;

import app.context.e_2;

@Deprecated
public abstract class InstanceProvider implements d_2 {
	public static final Object lock = new Object();
	public static final HashMap instances = new HashMap();

	public static InstanceProvider getInstance(Context context) {
		// The application context is preferred when present, so both the package name and any new
		// instance come from it.
		Context applicationContext = context.getApplicationContext();
		if (applicationContext != null)
			context = applicationContext;
		return InstanceProvider.getOrCreate(context, context.getPackageName());
	}

	// One instance per package name, created on first request.
	public static InstanceProvider getOrCreate(Context context, String packageName) {
		Object lockObject = lock;
		synchronized (lockObject) {
			HashMap map = instances;
			InstanceProvider instance = (InstanceProvider) map.get(packageName);
			// Later requests reuse the first instance, whatever context they pass.
			if (instance == null) {
				instance = new e_2(context, packageName);
				map.put(packageName, instance);
			}
			return instance;
		}
	}
}

/*
 * Tracks active requests by cache key on the main thread. A main-looper handler routes message 1
 * to clearEntry, which removes the entry. Only for a cancelled entry that still holds a resource
 * does it rewrap that resource and pass it to the engine's releaseResource. The listener must be
 * set before then and must be an Engine.
 */
package app.imageloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.keys.CacheKey;
import app.threads.ThreadChecks;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class RequestTracker {
	public final boolean allowRetention;
	public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public final boolean handleMessage(Message message) {
			if (message.what != 1) {
				return false;
			}
			RequestTracker.this.clearEntry((RequestTracker.TrackedRequest) message.obj);
			return true;
		}
	});

	public final HashMap activeEntries = new HashMap();

	public ManagedResource.Listener listener;

	public RequestTracker(boolean allowRetention) {
		this.allowRetention = allowRetention;
	}

	public final void clearEntry(TrackedRequest trackedRequest) {
		ThreadChecks.assertMainThread();
		this.activeEntries.remove(trackedRequest.key);
		if (!trackedRequest.cancelled || trackedRequest.resource == null) {
			return;
		}
		// Wrap the still-held resource again and hand it back to the engine
		ManagedResource managedResource = new ManagedResource<>(trackedRequest.resource, true, false);
		CacheKey key = trackedRequest.key;
		ManagedResource.Listener resourceListener = this.listener;
		managedResource.key = key;
		managedResource.listener = resourceListener;
		((Engine) resourceListener).releaseResource(key, managedResource);
	}

	/**
	 * A weak reference created here with no referent; the strong resource field keeps the resource
	 * reachable until it is cleared.
	 */
	public static final class TrackedRequest extends WeakReference<ManagedResource<?>> {
		public CacheKey key;
		public boolean cancelled;
		public Resource<?> resource;

		protected TrackedRequest() {
			super(null);
		}
	}
}

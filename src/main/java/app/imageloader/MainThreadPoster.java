package app.imageloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.threads.ThreadChecks;

public final class MainThreadPoster {
	/**
	 * While one recycle is running, a nested post is deferred instead of recycling re-entrantly.
	 */
	public boolean running;
	public final Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());

	public static final class MainThreadCallback implements Handler.Callback {
		@Override
		public final boolean handleMessage(Message message) {
			// Only what == 1 messages carry a resource to recycle.
			if (message.what != 1) {
				return false;
			}
			((Resource) message.obj).recycle();
			return true;
		}
	}

	public MainThreadPoster() {
	}

	// Recycles right away unless a recycle is already running, in which case it is deferred to the main looper
	public final void post(Resource<?> resource) {
		ThreadChecks.assertMainThread();
		if (!this.running) {
			this.running = true;
			resource.recycle();
			this.running = false;
			return;
		}
		this.handler.obtainMessage(1, resource).sendToTarget();
	}
}

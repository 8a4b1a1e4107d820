/*
 * Holds a back-reference to the HttpTask that installs it as its callback.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: <init>

public final class HttpTaskRunnable {
	public final HttpTask httpTask;

	public HttpTaskRunnable(HttpTask aHttpTask) {
		httpTask = aHttpTask;
	}
}

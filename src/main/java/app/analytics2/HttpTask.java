/*
 * Runs one HTTP request only when a URL is set and the network provider reports networking
 * enabled, and defaults a null or unknown method to GET. Exceptions are logged. The timer is
 * cancelled and finish is called in every case, even when no request was made.
 */
package app.analytics2;

import android.util.Log;

// === FONKSİYONLAR ===
// 1: run

public final class HttpTask<RequestObjectType,ResponseObjectType> extends BaseHttpTask {
	public RequestBody requestBody = null;
	public ResponseType responseType = null;
	public ResponseHandler responseHandler = null;
	public ResponseObjectType responseObject = null;
	public byte[] responseBytes = null;

	@Override
	public final void run() {
		HttpTaskRunnable httpTaskRunnable = new HttpTaskRunnable(this);
		callback = httpTaskRunnable;

		try {
			if (url != null && ServiceLocator.getInstance().networkProvider.networkEnabled){
				if(method == null || BaseHttpTask.Method.kUnknown.equals(method)){
					method = BaseHttpTask.Method.kGet;
				}
				performRequest();
			}
		} catch(Exception e){
			Log.e("HttpTask", Log.getStackTraceString(e));
			if(connection != null){
				connection.getReadTimeout();
				connection.getConnectTimeout();
			}
		} finally {
			timerHolder.cancelTimer();
			finish();
		}
	}
}

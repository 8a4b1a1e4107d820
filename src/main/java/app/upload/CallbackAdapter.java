/*
 * Adapts one stored target object to several callback interfaces. Each method casts target to the
 * type it expects, so an instance works only for the callback that matches what it was built with.
 * apply posts a gzip-compressed JSON body and turns the HTTP outcome into a response.
 * onActivityResult forwards a pending capture URI to the media selection view model, onFailure
 * wraps an exception and offers it to a binding, then counts down a latch, and execute delegates
 * to a value provider.
 */
package app.upload;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.bramerel.editor.feature_media_selection.MediaSelectionFragment;
import com.bramerel.editor.feature_media_selection.MediaSelectionViewModel;

import app.analytics.Preconditions;

import app.encoding.EncodingFailedException;

import app.executors.ExecutorHolder;

import app.failure.FailureListener;

import app.feedback.SnapVibrator;

import app.guard.Guard;

import app.json.FragmentBackgroundSelectionBinding;
import app.json.ItemBackgroundMediaCameraBinding;

import app.logging.TransportLog;

import app.provider.ValueProvider;

import app.snap.TranslateSnapProvider;

import app.tasks.Task;
import app.tasks.TaskContinuation;

import app.transport.TransportBackend;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import app.util.arrays.ItemBackgroundMediaImageBinding;

public final class CallbackAdapter implements TranslateSnapProvider.EditorUiEvent,
		Guard.Block, TaskContinuation, FailureListener,
		ActivityResultCallback {
	public final Object target;

	// Posts the gzip-compressed request body and maps the HTTP outcome to a response.
	public final Object apply(Object request) throws IOException {

		// The connection is opened outside the try, so an IOException from it propagates to the
		// caller; only writing the body is mapped to status codes.
		TransportBackend backend =
				(TransportBackend) target;
		TransportBackend.Request httpRequest =
				(TransportBackend.Request) request;
		Objects.requireNonNull(backend);

		TransportLog.debug("Making request to: %s", httpRequest.url);

		HttpURLConnection urlConnection = (HttpURLConnection) httpRequest.url.openConnection();
		// The connect timeout is fixed at 30 seconds while the read timeout comes from the
		// backend; redirects are not followed here but reported back through the Location header
		// below.
		urlConnection.setConnectTimeout(30000);
		urlConnection.setReadTimeout(backend.readTimeout);
		urlConnection.setDoOutput(true);
		urlConnection.setInstanceFollowRedirects(false);
		urlConnection.setRequestMethod("POST");
		urlConnection.setRequestProperty(
				"User-Agent", String.format("datatransport/%s android/", "3.1.7"));
		urlConnection.setRequestProperty("Content-Encoding", "gzip");
		urlConnection.setRequestProperty("Content-Type", "application/json");
		urlConnection.setRequestProperty("Accept-Encoding", "gzip");

		// The API key header is sent only when the request carries one.
		if (httpRequest.apiKey != null) {
			urlConnection.setRequestProperty("X-Goog-Api-Key", httpRequest.apiKey);
		}

		try {
			GZIPOutputStream gzipOutputStream;
			OutputStream outputStream = urlConnection.getOutputStream();
			try {
				// Closing the gzip stream writes its trailer before the underlying output stream
				// is closed; on failure each stream is still closed, and close errors are attached
				// as suppressed.
				gzipOutputStream = new GZIPOutputStream(outputStream);
				try {
					backend.encoder.encode(httpRequest.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
				} catch (Throwable th) {
					try {
						gzipOutputStream.close();
					} catch (Throwable th2) {
						th.addSuppressed(th2);
					}
					throw th;
				}
				gzipOutputStream.close();
			} catch (Throwable th3) {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (Throwable th4) {

						th3.addSuppressed(th4);
					}
				}
				throw th3;
			}
			if (outputStream != null) {
				outputStream.close();
			}
		} catch (ConnectException | UnknownHostException e) {
			TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
			return new TransportBackend.Response(500, null, 0L);
		} catch (EncodingFailedException | IOException e2) {
			TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
			return new TransportBackend.Response(400, null, 0L);
		}
		int responseCode = urlConnection.getResponseCode();
		TransportLog.debug("Status Code: %d", responseCode);
		TransportLog.debugTagged("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"));
		TransportLog.debugTagged("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"));
		// A 301, 302 or 307 returns the Location header as the new URL with no wait time; other
		// non-200 codes return just the code.
		if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
			String headerField = urlConnection.getHeaderField("Location");
			return new TransportBackend.Response(responseCode, new URL(headerField), 0L);
		} else if (responseCode != 200) {
			return new TransportBackend.Response(responseCode, null, 0L);
		} else {
			try (InputStream inputStream = urlConnection.getInputStream()) {
				InputStream responseStream;
				// The body is unzipped only when the server labels it gzip; the parsed JSON
				// supplies waitMillis for a 200 response.
				if ("gzip".equals(urlConnection.getHeaderField("Content-Encoding"))) {
					responseStream = new GZIPInputStream(inputStream);
				} else {
					responseStream = inputStream;
				}
				TransportBackend.Response response;
				try {
					long waitMillis = ((FragmentBackgroundSelectionBinding) ItemBackgroundMediaCameraBinding.parse(new BufferedReader(new InputStreamReader(responseStream))))
							.waitMillis;
					response = new TransportBackend.Response(responseCode, null, waitMillis);
				} catch (Throwable th9) {

					if (responseStream != null) {
						try {
							responseStream.close();
						} catch (Throwable th10) {

							th9.addSuppressed(th10);
						}
					}
					throw th9;

				}
				if (responseStream != null) {
					responseStream.close();
				}
				return response;
			}
		}

	}

	public CallbackAdapter(Object target) {
		this.target = target;
	}

	/**
	 * Target is the fragment and the result is a success flag; only a true result with a non-null
	 * pendingCaptureUri reaches onMediaSelected. Null arguments fail the Kotlin checks.
	 */
	@Override
	public final void onActivityResult(Object obj) {

		MediaSelectionFragment mediaSelectionFragment =
				(MediaSelectionFragment) target;
		Boolean bool =
				(Boolean) obj;
		int requestCode = MediaSelectionFragment.NO_REQUEST_CODE;
		Intrinsics.checkNotNullParameter(mediaSelectionFragment, "this$0");
		Intrinsics.checkNotNullExpressionValue(bool, "isSuccess");
		if (bool.booleanValue()) {

			MediaSelectionViewModel viewModel = mediaSelectionFragment.getViewModel();
			Uri uri =
					viewModel.pendingCaptureUri;
			if (uri != null) {
				viewModel.onMediaSelected(uri);
			}
		}
	}

	/**
	 * Target is a binding; the exception is wrapped in a Failure and offered to it, failing fast
	 * if the exception is null.
	 */
	@Override
	public final void onFailure(Exception exc) {

		ItemBackgroundMediaImageBinding view =
				(ItemBackgroundMediaImageBinding) target;
		Intrinsics.checkNotNullExpressionValue(exc, "it");
		Preconditions.offer(view, new SnapVibrator.Failure(exc));
	}

	/**
	 * Target is a latch; counting it down releases any thread awaiting it whatever the task's
	 * outcome, and the continuation result is always null.
	 */
	@Override
	public final Object then(Task task) {

		CountDownLatch countDownLatch = (CountDownLatch) target;
		ExecutorService executorService =
				ExecutorHolder.executor;
		countDownLatch.countDown();
		return null;
	}

	/**
	 * Target is a value provider whose result is returned unchanged.
	 */
	@Override
	public final Object execute() {
		return ((ValueProvider) target).provide();
	}
}

/*
 * Checks that Firebase storage paths resolve against the local content server. An existing
 * catalogue path resolves to a loopback URL whose body is read back. A missing path yields
 * DownloadResult.Failure, and an OkHttp request through the image interceptor fails with an
 * IOException for a missing image. setUp starts the content server and initializes Firebase before
 * every test, and the server is stopped once after all tests.
 */
package storage;

import static org.junit.Assert.assertEquals;
import app.data.Storage;
import app.data.Suspend;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.os.Looper;
import app.download.DownloadResult;
import app.imageloader.firebase.FirebaseImageUrlInterceptor;
import contentserver.ContentServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.Scanner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseUrlFetcherTest {

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        Storage.initFirebase(RuntimeEnvironment.getApplication());
    }

    @AfterClass
    public static void tearDown() {
        ContentServer.stop();
    }

    /** Runs fetchDownloadUrl off the main thread, letting the main looper deliver the listeners. */
    private DownloadResult fetch(String path) throws Exception {
        // c is the continuation handed to the suspending fetchDownloadUrl; the helper returns
        // whatever value it resumes with.
        return Suspend.awaitOffMain(c -> new FirebaseUrlFetcher().fetchDownloadUrl(path, c));
    }

    @Test
    public void catalogueResolvesToTheContentServer() throws Exception {
        DownloadResult result = fetch("/frames/brush/frame_brush.json");

        String url = ((DownloadResult.Success) result).getDownloadableURL();
        // The prefix includes the colon, so only a URL on the loopback address with a port passes.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // response body as one token.
        try (Scanner body = new Scanner(new URL(url).openStream()).useDelimiter("\\A")) {
            // The match is on the exact text, spacing included, as the served JSON holds it.
            assertTrue(body.next().contains("\"ixmeRixUrl\": \"frames/brush/files/mask_1.png\""));
        }
    }

    @Test
    public void missingObjectTakesTheFailurePath() throws Exception {
        DownloadResult result = fetch("stickers/no_such_catalogue.json");

        // Comparing classes with assertEquals needs exactly DownloadResult.Failure; a subclass of
        // it would fail.
        assertEquals(DownloadResult.Failure.class, result.getClass());
    }

    @Test
    public void anImageMissingFromStorageFailsItsRequestWithAnIOException() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new FirebaseImageUrlInterceptor()).build();
        // The blocking execute() runs on the common pool so this thread stays free to pump the
        // main looper. A Supplier cannot throw a checked exception, so the IOException is wrapped
        // in UncheckedIOException.
        CompletableFuture<Response> call = CompletableFuture.supplyAsync(() -> {
            try {
                return client.newCall(new Request.Builder().url("https://stickers/no_such.png").build()).execute();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Callbacks posted to the main looper during the call are delivered here. Without this
        // loop, a call that waits on them would never finish.
        while (!call.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        try {
            // get() rethrows the supplier's exception wrapped in an ExecutionException, so the
            // expected path is the catch and its return.
            call.get();
        } catch (ExecutionException failed) {
            assertTrue(String.valueOf(failed.getCause()), failed.getCause() instanceof UncheckedIOException);
            return;
        }
        // Reaching this line means execute() returned a response, not an exception.
        throw new AssertionError("the request went through");
    }
}

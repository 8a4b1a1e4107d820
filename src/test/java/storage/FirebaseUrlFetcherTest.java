package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.analytics.FirebaseAppHolder;
import app.download.DownloadResult;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import contentserver.ContentServer;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseAppHolder.INSTANCE.setApp(FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                    new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("evtenex").build()));
        }
    }

    @AfterClass
    public static void tearDown() {
        ContentServer.stop();
    }

    /** Runs fetchDownloadUrl off the main thread, letting the main looper deliver the listeners. */
    private DownloadResult fetch(String path) throws Exception {
        CompletableFuture<DownloadResult> result = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> new FirebaseUrlFetcher().fetchDownloadUrl(path, continuation));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    @Test
    public void catalogueResolvesToTheContentServer() throws Exception {
        DownloadResult result = fetch("/frames/brush/frame_brush.json");

        String url = ((DownloadResult.Success) result).getDownloadableURL();
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        try (Scanner body = new Scanner(new URL(url).openStream()).useDelimiter("\\A")) {
            assertTrue(body.next().contains("\"ixmeRixUrl\": \"frames/brush/files/mask_1.png\""));
        }
    }

    @Test
    public void missingObjectTakesTheFailurePath() throws Exception {
        DownloadResult result = fetch("stickers/no_such_catalogue.json");

        assertEquals(DownloadResult.Failure.class, result.getClass());
    }
}

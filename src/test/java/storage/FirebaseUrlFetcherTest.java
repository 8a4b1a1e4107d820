package storage;

import static org.junit.Assert.assertEquals;
import app.data.Storage;
import app.data.Suspend;
import static org.junit.Assert.assertTrue;


import app.download.DownloadResult;
import contentserver.ContentServer;
import java.net.URL;
import java.util.Scanner;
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
        return Suspend.awaitOffMain(c -> new FirebaseUrlFetcher().fetchDownloadUrl(path, c));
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

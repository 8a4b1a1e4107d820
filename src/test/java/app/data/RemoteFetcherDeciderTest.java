/*
 * Checks RemoteFetcherDecider's once-a-day rule over a SharedPreferencesStore on the
 * evtenex_preferences file. The test writes fetch times straight into that store to simulate an
 * old fetch.
 */
package app.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.basepreferences.SharedPreferencesMap;
import app.dataloader.DataLoaderFetchedTime;
import app.dataloader.FetchTimeStore;
import app.dataloader.RemoteFetcherDecider;
import app.prefs.SharedPreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteFetcherDeciderTest {
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("evtenex_preferences", Context.MODE_PRIVATE);
    private final SharedPreferencesStore<DataLoaderFetchedTime> store = new SharedPreferencesStore<>(preferences);
    /**
     * The decider reads through a map over the same store instance, so writes made with store.put
     * are what it sees.
     */
    private final RemoteFetcherDecider decider =
            new RemoteFetcherDecider(new SharedPreferencesMap(store), new FetchTimeStore());

    /** Never fetched: fetch; just fetched: answer from Room; fetched over a day ago: fetch again. */
    @Test
    public void fetchesOncePerDay() throws Exception {
        String key = "key_data_loader_sticker";
        // Robolectric starts each test with empty preferences, so this key has no recorded time
        // and the decider asks for a fetch.
        assertTrue(Suspend.<Boolean>await(c -> decider.shouldFetchFromRemote(key, c)));

        decider.recordFetchTime(key);
        assertFalse(Suspend.<Boolean>await(c -> decider.shouldFetchFromRemote(key, c)));

        long dayAndAMinuteAgo = System.currentTimeMillis() - FetchTimeStore.Companion.getONE_DAY_MILLIS() - 60_000;
        // Bypasses recordFetchTime, which stamps the current time, so an older timestamp can be
        // stored.
        store.put(key, new DataLoaderFetchedTime(key, dayAndAMinuteAgo));
        assertTrue(Suspend.<Boolean>await(c -> decider.shouldFetchFromRemote(key, c)));
    }
}

/*
 * Drives the repository's anonymous login twice under Robolectric, first with the active network
 * cleared and then with it restored. Each run checks the response type and whether a valid login
 * record was written. The suspend login runs inside runBlocking on a worker thread while the test
 * thread keeps idling the main looper, because the Auth task delivers its completion callback
 * there. The repository and the signedIn check share one preferences store, so whatever the login
 * writes is what the check reads.
 */
package auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.analytics.FirebaseAppHolder;
import app.analytics.FirebaseAuthProvider;
import app.cache.UserCacheManager;
import app.login.LoginPreferencesInfo;
import app.prefs.SharedPreferencesStore;
import app.session.SessionStorageManager;
import app.session.SharedPrefHelper;
import com.bramerel.editor.data_auth.datasource.remote.model.UserAuthDataResponse;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseOptions;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The welcome screen's anonymous sign-in: without a network it fails with the network error the
 * screen shows its network message for, and stores no login; with one it stores the login.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAuthRepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Helper and session manager wrap this same "test" store, so signedIn sees exactly what the
     * repository stores.
     */
    private final SharedPreferencesStore<LoginPreferencesInfo> store =
            new SharedPreferencesStore<>(context.getSharedPreferences("test", Context.MODE_PRIVATE));
    private final UserAuthRepository repository = new UserAuthRepository(new FirebaseAuthProvider(),
            new SharedPrefHelper(store), new SessionStorageManager(store), new UserCacheManager());

    /** Runs login on another thread while this (main) thread delivers the Auth task's callback. */
    private UserAuthDataResponse login() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // runBlocking hands back the suspend function's result as Object; it is cast only after
        // the future completes.
        Future<Object> result = executor.submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.login(continuation)));
        // Waiting on result.get() from this thread would never finish, since the callback that
        // resumes the coroutine needs the paused main looper to run; polling every 5 ms lets it
        // run between checks.
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Shutting the executor down keeps its thread from outliving the call.
        executor.shutdown();
        return (UserAuthDataResponse) result.get();
    }

    private boolean signedIn() {
        // Reads the record under the login key, falling back to a default when none was stored;
        // signed in means that record is not invalid.
        return !store.get("KEY_LOGIN_PREFERENCES", new LoginPreferencesInfo("", 0L), LoginPreferencesInfo.class).isInvalid();
    }

    @Test
    public void signInFailsWithANetworkErrorOfflineAndStoresTheLoginOnline() throws Exception {
        // A FirebaseApp under its own name, "sign-in", is put in FirebaseAppHolder before any
        // login is attempted.
        FirebaseAppHolder.INSTANCE.setApp(FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build(), "sign-in"));
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so the second half of the test can restore it.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network info the device reports itself offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        UserAuthDataResponse offline = login();
        assertTrue(((UserAuthDataResponse.Failed) offline).getFailedReason() instanceof FirebaseNetworkException);
        // A failed sign-in must leave no valid login record behind.
        assertFalse(signedIn());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertTrue(login() instanceof UserAuthDataResponse.Success);
        assertTrue(signedIn());
    }
}

/*
 * Builds a WelcomeFragmentViewModel from working repositories on Robolectric's application
 * context, then runs the start coroutine on it twice: once with no active network and once with
 * the saved network put back. After each run it reads the page kind held in the view model's
 * state. The main looper is idled while the test waits, so that work posted to it can run. The
 * named Firebase app is registered before the view model is built, and the same view model serves
 * both runs.
 */
package welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics2.AnalyticsDispatcher;
import analytics2.UserInfo;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.room.Room;
import app.adjust.AdjustItemsProvider;
import app.analytics.FirebaseAppHolder;
import app.analytics.FirebaseAuthProvider;
import app.basepreferences.SharedPreferencesMap;
import app.cache.UserCacheManager;
import app.dataloader.FetchTimeStore;
import app.dataloader.RemoteFetcherDecider;
import app.download.DownloadUrlResolver;
import app.login.LoginPreferencesInfo;
import app.prefs.SharedPreferencesStore;
import app.remoteconfig.RemoteConfigController;
import app.session.SessionStorageManager;
import app.session.SharedPrefHelper;
import app.templates.TemplateRepository;
import app.templates.local.TemplateLocalDataSource;
import auth.UserAuthRepository;
import com.bramerel.editor.data_templates.datasource.local.TemplateDatabase;
import com.bramerel.editor.feature_welcome.WelcomeFragmentViewModel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseOptions;
import covers.WelcomeCoverResources;
import java.util.Collections;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import template.TemplateApi;
import template.TemplateRemoteDataSource;
import templates.TemplateDataLoader;
import ui.WelcomePageKind;

/**
 * The welcome start button's coroutine on the view model the screen shows: signing in offline ends
 * in the network failure the screen shows its network message for; online it ends in Success,
 * which opens the paywall.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeCoroutineTest {

    /**
     * One Robolectric application backs the preferences files, the Room builder, the connectivity
     * service and the Firebase app.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new object graph, so no state carries over between view models except
     * what sits in the named preferences files.
     */
    private WelcomeFragmentViewModel viewModel() {
        // The same store goes to both SharedPrefHelper and SessionStorageManager, so both read and
        // write the "welcome" preferences file.
        SharedPreferencesStore<LoginPreferencesInfo> store =
                new SharedPreferencesStore<>(context.getSharedPreferences("welcome", Context.MODE_PRIVATE));
        UserAuthRepository auth = new UserAuthRepository(new FirebaseAuthProvider(), new SharedPrefHelper(store),
                new SessionStorageManager(store), new UserCacheManager());
        // Local templates live in an in-memory Room database that is dropped along with it. The
        // remote source is a Gson Retrofit client whose base URL is port 1 on the loopback
        // address.
        TemplateRepository templates = new TemplateRepository(
                new TemplateLocalDataSource(Room.inMemoryDatabaseBuilder(context, TemplateDatabase.class).build().templateDao()),
                new TemplateRemoteDataSource(new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                        .addConverterFactory(GsonConverterFactory.create()).build().create(TemplateApi.class),
                        new DownloadUrlResolver(Collections.emptySet(), new AdjustItemsProvider(new RemoteConfigController(GlobalScope.INSTANCE)))));
        // The templates the welcome page starts loading are not part of this job: their scope never runs.
        kotlinx.coroutines.CoroutineScope idle = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.JobKt.Job(null));
        // Job(null) has no parent, so cancelling it affects no other scope. Because it is
        // cancelled before the loader receives it, anything launched in it starts out cancelled.
        CoroutineScopeKt.cancel(idle, null);
        // The fetch decider keeps its map in a separate "loader" preferences file.
        TemplateDataLoader loader = new TemplateDataLoader(templates, new RemoteFetcherDecider(
                new SharedPreferencesMap(new SharedPreferencesStore<>(context.getSharedPreferences("loader", Context.MODE_PRIVATE))),
                new FetchTimeStore()), idle);
        // The analytics supplier builds a new UserInfo from null each time it is called.
        return new WelcomeFragmentViewModel(auth, new WelcomeCoverResources(), loader,
                new AnalyticsDispatcher(context, () -> new UserInfo(null)));
    }

    /** The start button's coroutine, launched in the view model's scope as the button does. */
    private WelcomePageKind start(WelcomeFragmentViewModel viewModel) throws Exception {
        // viewModelScope uses the main dispatcher, so any resumption coming from another thread is
        // posted to the main looper. That is why the loop below has to idle the looper.
        kotlinx.coroutines.Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new WelcomeCoroutine(viewModel, null));
        // isCompleted is true after success, failure or cancellation alike. The loop has no other
        // exit.
        while (!job.isCompleted()) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background work time to post its result before the next idle.
            Thread.sleep(5);
        }
        // Read only after the job has completed, so it holds the kind the coroutine last set.
        return viewModel.getStateView().getValue().getKind();
    }

    @Test
    public void startSignsInOnlineAndFailsWithTheNetworkErrorOffline() throws Exception {
        // Registered under the name "welcome" and handed to the holder before viewModel() runs and
        // before either start.
        FirebaseAppHolder.INSTANCE.setApp(FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build(), "welcome"));
        WelcomeFragmentViewModel viewModel = viewModel();
        // Runs the work the constructor posted, so the initial state is settled before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WelcomePageKind.Default.INSTANCE, viewModel.getStateView().getValue().getKind());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the second run can restore the same network.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // After this call, getActiveNetworkInfo returns null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomePageKind offline = start(viewModel);
        // If the kind is not Failed, the cast throws and the test fails before the instanceof
        // check.
        assertTrue(((WelcomePageKind.Failed) offline).getError() instanceof FirebaseNetworkException);

        // The second run reuses the view model, so it starts from the state the failed run left
        // behind.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertEquals(WelcomePageKind.Success.INSTANCE, start(viewModel));
    }
}

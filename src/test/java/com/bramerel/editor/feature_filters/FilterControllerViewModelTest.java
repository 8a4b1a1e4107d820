/*
 * Drives the filter panel's view model end to end against a content server, two file-backed Room
 * databases and a Gson that parses filter items by their filterItemType field. Setup makes the
 * arch executor run all work inline, builds that Gson and opens both databases. The test then
 * assembles the repository, fetch-time decider, downloader and subscription source by hand, loads
 * the menu, and picks first a pro filter and then a free one. Teardown clears the executor
 * delegate, closes both databases and stops the server.
 */
package com.bramerel.editor.feature_filters;

import static org.junit.Assert.assertEquals;
import app.data.Storage;
import app.data.Suspend;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.appcompat.widget.l_2;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.room.Room;
import app.basepreferences.SharedPreferencesMap;
import app.dataloader.DataLoaderFetchedTime;
import app.dataloader.FetchTimeStore;
import app.dataloader.RemoteFetcherDecider;
import app.database.BindingHolder;
import app.download.DownloadUrlResolver;
import app.downloader.DownloaderSettings;
import app.filter.FilterEvent;
import app.filter.FilterItemSelectedCoroutineKt;
import app.filter.FilterItemViewState;
import app.filter.FilterModelHolder;
import app.filter.FilterMenuLoadCoroutineKt;
import app.filters.FiltersDataLoader;
import app.filters2.FiltersRepository;
import app.imageloader.BitmapUtils;
import app.parser.FileNameParser;
import app.prefs.SharedPreferencesStore;
import app.subscription.SubscriptionDataSource;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewFilterModel;
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewImageItemData;
import com.bramerel.editor.data_downloader.datasource.local.DownloadFileDatabase;
import com.bramerel.editor.data_filters.datasource.local.FiltersDatabase;
import com.bramerel.editor.data_filters.datasource.remote.model.FalseColorFilterItemRemote;
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRemoteModel;
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemType;
import com.bramerel.editor.data_filters.datasource.remote.model.LookUpFilterItemRemote;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import contentserver.ContentServer;
import download.LutDownloader;
import download2.DownloadFileRepository;
import download4.ClientHolder;
import filters.remote.FiltersRemoteApi;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.GlobalScope;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The filter panel lists the catalogue's filters; an unpaid user's pick of a pro filter asks for the subscription. */
@RunWith(RobolectricTestRunner.class)
public class FilterControllerViewModelTest {

    /**
     * Robolectric's application context, shared by both databases, the decider's shared
     * preferences and the downloader settings.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private FiltersDatabase filtersDb;
    private DownloadFileDatabase downloadsDb;
    private Gson gson;

    @Before
    public void setUp() throws Exception {
        // Started first and stopped last in tearDown, so it is up for every request the test
        // makes.
        ContentServer.start();
        Storage.initFirebase(context);
        // the panel's coroutines run here off the main thread while the main looper delivers the Storage tasks
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            // Each executor call runs the runnable at once on the calling thread and reports that
            // thread as main, so LiveData setValue from coroutine threads passes its main-thread
            // check and postValue needs no looper turn.
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // the filters' Gson as the app component builds it, also the filter groups' Room converter; the
        // type field is kept in the parsed items, so the groups read back from Room (InsertAdapter
        // writes them with a plain Gson)
        RuntimeTypeAdapterFactory<FilterItemRemoteModel> types = RuntimeTypeAdapterFactory.of(FilterItemRemoteModel.class, "filterItemType", true);
        // Each subtype is keyed by its FilterItemType name; JSON with an unregistered
        // filterItemType value fails to parse as FilterItemRemoteModel.
        types.registerSubtype(LookUpFilterItemRemote.class, FilterItemType.LOOK_UP.getFilterItemTypeName());
        types.registerSubtype(FalseColorFilterItemRemote.class, FilterItemType.FALSE_COLOR.getFilterItemTypeName());
        gson = new GsonBuilder().registerTypeAdapterFactory(types).create();
        com.google.android.gms.internal.mlkit_vision_mediapipe.d0_2.c = gson;
        filtersDb = Room.databaseBuilder(context, FiltersDatabase.class, "evtenex_filters.db").build();
        downloadsDb = Room.databaseBuilder(context, DownloadFileDatabase.class, "evtenex_download_file.db").build();
    }

    @After
    public void tearDown() {
        // Passing null restores the default executor, so later tests get real main-thread checks
        // again.
        ArchTaskExecutor.getInstance().setDelegate(null);
        filtersDb.close();
        downloadsDb.close();
        ContentServer.stop();
    }

    @Test
    public void anUnpaidPickOfAProFilterAsksForTheSubscriptionAndAFreeOneReachesTheEditor() throws Exception {
        // One resolver instance is shared by the remote filters source and the downloader.
        DownloadUrlResolver resolver = Storage.resolver();
        // The trailing slash is needed because Retrofit rejects a base URL whose path does not end
        // in '/'; the converter uses the subtype-aware Gson so catalogue items parse into their
        // typed subclasses.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("evtenex.content.url") + "/")
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
        // Pairs the Room-backed filter-group source with the network source; both classes share
        // the simple name FiltersRemoteDataSource, hence the fully qualified names.
        FiltersRepository repository = new FiltersRepository(
                new data.filtergroup.FiltersRemoteDataSource(filtersDb.filtersDao()),
                new filters.remote.FiltersRemoteDataSource(retrofit.create(FiltersRemoteApi.class), resolver));
        // Last fetch times are kept in the data_loader shared preferences as DataLoaderFetchedTime
        // values.
        RemoteFetcherDecider decider = new RemoteFetcherDecider(new SharedPreferencesMap(new SharedPreferencesStore<DataLoaderFetchedTime>(
                context.getSharedPreferences("data_loader", Context.MODE_PRIVATE))), new FetchTimeStore());
        // The downloader gets its own OkHttpClient and runs its work on GlobalScope, outside any
        // scope this test can wait on.
        DownloadFileRepository downloads = new DownloadFileRepository(new ClientHolder(new OkHttpClient()),
                new BindingHolder(new DownloaderSettings(context)), new FileNameParser(), resolver,
                new app.download.source.DownloadFileRepository(downloadsDb.downloadFileDao()), new BitmapUtils(), GlobalScope.INSTANCE);
        FilterControllerViewModel viewModel = new FilterControllerViewModel(new FiltersDataLoader(repository, decider),
                new BitmapUtils(), new LutDownloader(downloads, new BitmapUtils()),
                new l_2(new SubscriptionDataSource(CoroutineScopeKt.MainScope())));
        // An image item with CropType.CUSTOM, two 100f values and a #000000 colour; the other
        // numeric and flag fields are zero, one or false, and the remaining references are null.
        EditorViewImageItemData image = new EditorViewImageItemData(1, null, null, CropType.CUSTOM, 100f, 100f, 0f, 0f,
                0f, 0, 0, 0, 0, 1f, 0f, 0f, 0f, false, false, null, null, null, null, null, "#000000", 0f, 100f, false);

        // Blocks until the menu load's continuation resumes, so the list read next is the one it
        // built.
        Suspend.awaitOffMain(c -> FilterMenuLoadCoroutineKt.filterMenuLoad(viewModel, image, c));
        List<FilterItemViewState> items = viewModel.currentFilterList().getFilterItemViewStateList();
        // the cell without a filter, then the catalogue's free "Warm" and pro "Duo"
        assertEquals(3, items.size());
        // Before any pick, the no-filter cell at index 0 is the selected one.
        assertTrue(items.get(0).isSelected);
        FilterItemViewState pro = items.get(2);
        assertEquals("filter_duo", pro.filterModel.getFilterId());

        Suspend.awaitOffMain(c -> FilterItemSelectedCoroutineKt.filterItemSelected(viewModel, pro, c));
        // An unpaid pick of the pro filter posts SelectFilter with its id on the selection
        // LiveData.
        FilterEvent event = viewModel.getSelectionLiveData().getValue();
        // The event's string form is the failure message, so a wrong event type shows what was
        // posted.
        assertTrue(String.valueOf(event), event instanceof FilterEvent.SelectFilter);
        assertEquals("filter_duo", ((FilterEvent.SelectFilter) event).getFilterId());
        // The pro pick does not move the selection: the no-filter cell stays selected and nothing
        // reaches the event LiveData that carries filters to the editor.
        assertTrue(viewModel.currentFilterList().getFilterItemViewStateList().get(0).isSelected);
        assertNull(viewModel.getEventLiveData().getValue());

        // Reuses the list captured after the load; index 1 is the free Warm filter.
        FilterItemViewState free = items.get(1);
        Suspend.awaitOffMain(c -> FilterItemSelectedCoroutineKt.filterItemSelected(viewModel, free, c));
        // the selection loads the LUT in the background and hands the filter on once it is decoded
        long until = System.currentTimeMillis() + 10_000;
        while (viewModel.getEventLiveData().getValue() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        FilterModelHolder holder = viewModel.getEventLiveData().getValue();
        // The cast fails if the free pick arrives as any filter model other than a look-up one.
        EditorViewFilterModel.LookUpFilterModel warm = (EditorViewFilterModel.LookUpFilterModel) holder.getFilterModel();
        assertEquals("filter_warm", warm.getFilterId());
        // A non-null bitmap shows the LUT file was downloaded and decoded, not just named.
        assertTrue(warm.getLutFileBitmap() != null);
        // The selection has moved from the no-filter cell to the picked one.
        assertTrue(viewModel.currentFilterList().getFilterItemViewStateList().get(1).isSelected);
    }
}

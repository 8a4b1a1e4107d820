/*
 * Robolectric tests that run the app's data layer against a local content server. setUp starts the
 * server and builds Retrofit from the evtenex.content.url system property; each test then checks
 * what lands in Room, on disk, or in a repository result. Fonts, file downloads, background images
 * and templates are covered. The failure tests point the property at an unreachable address and
 * put it back in finally. Suspend functions are called from Java through Suspend, with each lambda
 * passing its continuation as the last argument.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.background.BackgroundGroup;
import app.background2.BackgroundImageLocalDataSource;
import app.background3.BackgroundImagesRepository;
import app.basepreferences.SharedPreferencesMap;
import app.dataloader.DataLoaderFetchedTime;
import app.dataloader.FetchTimeStore;
import app.dataloader.RemoteFetcherDecider;
import app.database.BindingHolder;
import app.downloader.DownloaderSettings;
import app.download.DownloadUrlResolver;
import app.fonts.FontsLoader;
import app.fonts.local.FontsDao;
import app.fonts.local.FontsLocalDataSource;
import app.fonts.remote.FontsRemoteApi;
import app.fonts.remote.FontsRemoteDataSource;
import app.fonts2.FontTypefaceDataSourceFactory;
import app.fonts4.FontsRepository;
import app.prefs.SharedPreferencesStore;
import app.settings.Settings;
import app.templates.TemplateRepository;
import app.templates.local.TemplateLocalDataSource;

import app.imageloader.BitmapUtils;
import app.parser.FileNameParser;

import background.BackgroundImageApi;
import background.BackgroundImageRemoteDataSource;

import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.data_background.image.datasource.local.BackgroundImageDatabase;
import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity;
import com.bramerel.editor.data_downloader.datasource.local.DownloadFileDatabase;
import com.bramerel.editor.data_fonts.datasource.fonts.local.FontsDatabase;
import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity;
import com.bramerel.editor.data_templates.datasource.local.TemplateDatabase;

import contentserver.ContentServer;

import download2.DownloadFileRepository;
import download4.ClientHolder;
import download4.DownloadState;
import download4.FileDownloaderRequest;
import app.download2.DownloaderConfig;

import java.io.File;

import java.net.ConnectException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import result.Result;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import template.TemplateApi;
import template.TemplateRemoteDataSource;

/** Catalogues come from the content server through the app's own resolver, Retrofit APIs, data sources and Room. */
@RunWith(RobolectricTestRunner.class)
public class RemoteCataloguesTest {
    /**
     * The Robolectric application; the databases and files it creates live in that sandbox.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private DownloadUrlResolver resolver;
    private Retrofit retrofit;
    private FontsDatabase fontsDb;

    @Before
    public void setUp() throws Exception {
        // The server is started before Retrofit is built, and it runs until tearDown stops it.
        ContentServer.start();
        Storage.initFirebase(context);
        resolver = Storage.resolver();
        // Retrofit needs a base URL ending in a slash, hence the appended "/". The URL is fixed
        // when build runs, so later changes to the property leave this instance unchanged.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("evtenex.content.url") + "/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        // A file-backed database, not an in-memory one, so its rows stay on disk until tearDown
        // closes it.
        fontsDb = Room.databaseBuilder(context, FontsDatabase.class, "evtenex_fonts.db").build();
    }

    @After
    public void tearDown() {
        fontsDb.close();
        ContentServer.stop();
    }

    /**
     * Builds a fresh repository on every call, but all of them share fontsDb, so rows written by
     * one are seen by the next.
     */
    private FontsRepository fontsRepository() {
        FontsRemoteDataSource remote = new FontsRemoteDataSource(retrofit.create(FontsRemoteApi.class), resolver);
        return new FontsRepository(remote, new FontsLocalDataSource(fontsDb.getFontDao()));
    }

    @Test
    public void fontCatalogueLandsInRoomWithItsProFlags() throws Exception {
        FontsRepository repository = fontsRepository();

        // The second argument is a callback that only returns Unit, so the call does nothing
        // besides fetching and storing.
        List<FontItemEntity> fonts = Suspend.awaitOffMain(c -> repository.getFontsSync(true, (unit, k) -> Unit.INSTANCE, c));

        assertEquals(Arrays.asList(
                new FontItemEntity("font_roboto", "Roboto", "gf://Roboto", "fonts/previews/roboto.png", false),
                new FontItemEntity("font_lobster", "Lobster", "gf://Lobster", "fonts/previews/lobster.png", true),
                new FontItemEntity("font_dejavu_sans_mono", "DejaVu Sans Mono", "fonts/files/dejavu_sans_mono.ttf",
                        "fonts/previews/dejavu_sans_mono.png", false)), fonts);
        FontsDao dao = fontsDb.getFontDao();
        // Reading the DAO directly returns the same list, so the repository stored exactly what it
        // returned.
        assertEquals(fonts, Suspend.<List<FontItemEntity>>awaitOffMain(c -> dao.getFonts(c)));
    }

    @Test
    public void loaderAnswersFromRoomUntilAFetchIsDue() throws Exception {
        SharedPreferencesStore<DataLoaderFetchedTime> store = new SharedPreferencesStore<>(
                context.getSharedPreferences("evtenex_preferences", Context.MODE_PRIVATE));
        // Settings receives an empty set of typeface sources; this test only reads the catalogue
        // and never loads a typeface.
        FontsLoader loader = new FontsLoader(fontsRepository(),
                new Settings(new FontTypefaceDataSourceFactory(Collections.emptySet())),
                new RemoteFetcherDecider(new SharedPreferencesMap(store), new FetchTimeStore()));
        // No fetch time is recorded yet, so this first call goes to the server and fills Room.
        Suspend.<List<FontItemEntity>>awaitOffMain(c -> loader.getFontsSync(c));
        // Keeps Roboto's id and changes only the name, so the edit shows up only if the loader
        // reads Room rather than the server.
        FontItemEntity edited = new FontItemEntity("font_roboto", "Edited here", "gf://Roboto", "fonts/previews/roboto.png", false);
        Suspend.awaitOffMain(c -> fontsDb.getFontDao().insertFonts(Collections.singletonList(edited), c));

        // Within a day of the last fetch the loader answers from Room, and the edited row comes
        // back.
        assertTrue(Suspend.<List<FontItemEntity>>awaitOffMain(c -> loader.getFontsSync(c)).contains(edited));

        // This must be the key the loader records its fetch time under; backdating any other key
        // would leave the loader answering from Room.
        String key = "key_data_loader_font";
        // Backdated by ONE_DAY_MILLIS plus one minute, so the next call is due to fetch again.
        store.put(key, new DataLoaderFetchedTime(key, System.currentTimeMillis() - FetchTimeStore.Companion.getONE_DAY_MILLIS() - 60_000));
        List<FontItemEntity> refetched = Suspend.<List<FontItemEntity>>awaitOffMain(c -> loader.getFontsSync(c));
        // The refetch overwrites the local edit with the server's row, so Roboto has its original
        // name again.
        assertFalse(refetched.contains(edited));
        assertEquals("Roboto", refetched.get(0).getFontName());
    }

    @Test
    public void downloadIsStoredOnDiskAndRecordedInRoom() throws Exception {
        DownloadFileDatabase db = Room.databaseBuilder(context, DownloadFileDatabase.class, "evtenex_download_file.db").build();
        // Two classes share the name DownloadFileRepository. The fully qualified one is the Room
        // record store; the imported download2 one performs the download and receives the record
        // store as a parameter.
        app.download.source.DownloadFileRepository records = new app.download.source.DownloadFileRepository(db.downloadFileDao());
        DownloadFileRepository downloads = new DownloadFileRepository(new ClientHolder(new OkHttpClient()),
                new BindingHolder(new DownloaderSettings(context)), new FileNameParser(), resolver, records,
                new BitmapUtils(), GlobalScope.INSTANCE);
        String remote = "stickers/files/star.png";

        Flow<DownloadFileState> flow = downloads.getDownloadFlow(remote, false);
        // Waits for the first state that is neither Started nor Downloading, which is the terminal
        // state; the cast below fails the test if that state is Failed.
        DownloadFileState last = Suspend.awaitOffMain(c -> FlowKt.first(flow, (state, k) ->
                !(state instanceof DownloadFileState.Started) && !(state instanceof DownloadFileState.Downloading), c));

        DownloadFileState.Completed completed = (DownloadFileState.Completed) last;
        File file = new File(completed.getFilePath());
        // The file lands in downloader_root_folder under the app's files directory, named here
        // with the last segment of the remote path.
        assertEquals(new File(context.getFilesDir(), "downloader_root_folder/star.png"), file);
        // The reported content length equals the number of bytes actually on disk.
        assertEquals(file.length(), completed.getContentLength());
        assertTrue(file.length() > 0);
        // The Room record stored under the remote path points to the same file.
        assertEquals(file.getPath(), Suspend.<com.bramerel.editor.data_downloader.datasource.local.model.DownloadFileEntity>awaitOffMain(
                c -> records.getDataSource().getDownloadFile(remote, c)).getFilePath());
        db.close();
    }

    @Test
    public void aDownloadIsWholeOnDiskWhenItsCompletedStateArrives() throws Exception {
        File target = new File(context.getCacheDir(), "lut_warm.png");
        FileDownloaderRequest request = new FileDownloaderRequest("filters/luts/lut_warm.png",
                System.getProperty("evtenex.content.url") + "filters/luts/lut_warm.png", target, new DownloaderConfig());
        // One-element arrays, because a Java lambda can only capture effectively final locals but
        // may write into an array.
        long[] onDisk = {-1};
        DownloadState[] last = {null};
        // collected on the IO dispatcher the download runs on, so each state reaches the collector as it is emitted
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) ->
                new ClientHolder(new OkHttpClient()).requestDownload(request).collect((state, k) -> {
                    // The length is sampled as each state arrives, so after the last state it
                    // holds the file size at the moment Completed was delivered.
                    onDisk[0] = target.length();
                    last[0] = state;
                    return Unit.INSTANCE;
                }, c));
        DownloadState.Completed completed = (DownloadState.Completed) last[0];
        assertEquals(5786, completed.getContentLength());
        // Equal sizes show the file was complete on disk before the Completed state reached the
        // collector.
        assertEquals(completed.getContentLength(), onDisk[0]);
    }

    @Test
    public void aFileTheServerDoesNotHaveEndsAsFailedWithNothingWritten() throws Exception {
        File target = new File(context.getCacheDir(), "missing.png");
        FileDownloaderRequest request = new FileDownloaderRequest("stickers/files/missing.png",
                System.getProperty("evtenex.content.url") + "stickers/files/missing.png", target, new DownloaderConfig());
        DownloadState[] last = {null};
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) ->
                new ClientHolder(new OkHttpClient()).requestDownload(request).collect((state, k) -> {
                    last[0] = state;
                    return Unit.INSTANCE;
                }, c));
        // The state's own text is the assert message, so a failure shows which state arrived
        // instead.
        assertTrue(String.valueOf(last[0]), last[0] instanceof DownloadState.Failed);
        // A failed download leaves no file behind at the target path.
        assertFalse(target.exists());
    }

    @Test
    public void aFailedForcedRefetchKeepsTheStoredBackgroundImages() throws Exception {
        BackgroundImageDatabase db = Room.databaseBuilder(context, BackgroundImageDatabase.class, "evtenex_background_image.db").build();
        BackgroundImagesRepository repository = new BackgroundImagesRepository(
                new BackgroundImageRemoteDataSource(retrofit.create(BackgroundImageApi.class), resolver),
                new BackgroundImageLocalDataSource(db.backgroundImageDao()));
        // The first forced fetch uses the working server and fills Room with the PAPER images.
        List<BackgroundImageItemEntity> stored = Suspend.awaitOffMain(c -> repository.getBackgroundImagesSync(BackgroundGroup.PAPER, true, c));
        String url = System.getProperty("evtenex.content.url");
        // Changed after the repository was built and after the first fetch; the second fetch is
        // expected to fail to connect.
        System.setProperty("evtenex.content.url", "http://127.0.0.1:1");
        List<BackgroundImageItemEntity> refetched;
        try {
            refetched = Suspend.awaitOffMain(c -> repository.getBackgroundImagesSync(BackgroundGroup.PAPER, true, c));
        } finally {
            System.setProperty("evtenex.content.url", url);
            db.close();
        }

        // Without this guard, two empty lists would also pass the comparison below.
        assertFalse(stored.isEmpty());
        // Compares the ids in order: the failed forced refetch returns the stored rows unchanged.
        assertEquals(stored.stream().map(BackgroundImageItemEntity::getBackgroundId).collect(Collectors.toList()),
                refetched.stream().map(BackgroundImageItemEntity::getBackgroundId).collect(Collectors.toList()));
    }

    @Test
    public void unreachableServerEndsInTheRepositoryError() throws Exception {
        String url = System.getProperty("evtenex.content.url");
        // Set before the repository exists, so the first request already goes to the dead address.
        System.setProperty("evtenex.content.url", "http://127.0.0.1:1");
        TemplateDatabase db = Room.databaseBuilder(context, TemplateDatabase.class, "evtenex_template.db").build();
        TemplateRepository repository = new TemplateRepository(new TemplateLocalDataSource(db.templateDao()),
                new TemplateRemoteDataSource(retrofit.create(TemplateApi.class), resolver));
        AtomicBoolean loaded = new AtomicBoolean();
        try {
            // The callback records whether loading reported completion; on a connection failure it
            // must not run.
            Suspend.awaitOffMain(c -> repository.loadTemplates(true, k -> { loaded.set(true); return Unit.INSTANCE; }, c));
        } finally {
            System.setProperty("evtenex.content.url", url);
            db.close();
        }

        // The error is not thrown to the caller but kept in categoriesResult. The cast fails the
        // test if that result is not an Error.
        Result<?> result = repository.getCategoriesResult();
        assertTrue(String.valueOf(result), ((Result.Error) result).getException() instanceof ConnectException);
        assertFalse(loaded.get());
    }
}

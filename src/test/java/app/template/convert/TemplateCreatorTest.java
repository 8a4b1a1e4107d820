/*
 * Runs a template round trip end to end against the local content server. setUp starts the server,
 * initializes Firebase, points the template type converters at the app component's templates Gson,
 * and gets the project local data source. tearDown deletes the uploaded folder and stops the
 * server. The test saves a five-item project into an in-memory Room database.
 * TemplateCreatorViewModel loads it and exports a JSON template, which must match the uploaded
 * copy byte for byte. That JSON is parsed, inserted into a template database, and turned back into
 * a project by TemplateDownloaderDialogViewModel, whose items are compared field by field except
 * for file locations.
 */
package app.template.convert;

import app.data.Suspend;
import app.data.Storage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Layout;

import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;

import app.basepreferences.SharedPreferencesMap;
import app.database.BindingHolder;
import app.dataloader.FetchTimeStore;
import app.dataloader.RemoteFetcherDecider;
import app.download.DownloadUrlResolver;
import app.downloader.DownloaderSettings;
import app.imageexport.FileUriProvider;
import app.imageloader.BitmapUtils;
import app.parser.FileNameParser;
import app.prefs.SharedPreferencesStore;
import app.preview.PreviewImageFileCreator;
import app.projects.ProjectRepository;
import app.random.RandomStringGenerator;
import app.saver2.CacheFileBitmapSaver;
import app.template.uploader.TemplateItemUploader;
import app.templatepreview.TemplatePreviewFileCreator;
import app.templates.TemplateRepository;
import app.templates.downloader.DownloadTemplateSuspendKt;
import app.templates.local.TemplateLocalDataSource;
import com.bramerel.editor.base_model.BlendMode;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.base_model.ShapeType;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_downloader.datasource.local.DownloadFileDatabase;
import com.bramerel.editor.data_projects.datasource.local.ProjectsDatabase;
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundColor;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewAdjustItemMetadata;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewBackgroundItemModel;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItem;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemShape;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemSticker;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemText;
import com.bramerel.editor.data_templates.datasource.local.TemplateDatabase;
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity;
import com.bramerel.editor.feature_template_creator.TemplateCreatorViewModel;
import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogViewModel;
import com.google.gson.Gson;
import app.di.AppComponent;
import com.bramerel.editor.evtenex.EvtenexApplication;

import contentserver.ContentServer;
import database.TemplateTypeConverters;
import download2.DownloadFileRepository;
import download4.ClientHolder;
import exportresult.ExportResult;
import feature.templates.converter.TemplateProjectResult;
import feature.templates.converter.TemplateToProjectDataConverter;
import gradient.GradientDirection;
import paths.PathResolver;
import storage.FileStore;
import storage.ViewItemFactory;
import template.TemplateApi;
import template.TemplateRemoteDataSource;
import templates.TemplateDataLoader;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.SupervisorKt;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The template creator: a saved project exported as a template, and that template opened again as a project. */
@RunWith(RobolectricTestRunner.class)
public class TemplateCreatorTest {
    /**
     * The project id names both the exported JSON file and the upload folder, which is how
     * tearDown finds what the test left on the server.
     */
    private static final String PROJECT_ID = "creator_test_project";
    private final Context context = RuntimeEnvironment.getApplication();
    private Gson templatesGson;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        Storage.initFirebase(context);
        // The application's generated dependency component supplies the Gson that templates are
        // read with.
        AppComponent component = (AppComponent) ((EvtenexApplication) context).generatedComponent();
        templatesGson = component.templatesGson();
        // TemplateTypeConverters reads this static Gson, so it is set before any template database
        // is built; being static, it stays set for other tests in the same process.
        TemplateTypeConverters.gson = templatesGson;
        // Gets an instance from the component's project local data source provider during setup.
        component.projectLocalDataSourceProvider.get();
    }

    @After
    public void tearDown() throws Exception {
        // the uploads land in the content server's folder under templates/<project id>
        Path uploads = ContentServer.root().resolve("templates/" + PROJECT_ID);
        // Files.walk lists a folder before its contents. Reverse order puts children first, so
        // each folder is already empty when it is deleted.
        if (Files.exists(uploads)) {
            try (Stream<Path> files = Files.walk(uploads)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        ContentServer.stop();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 passes, each idling the main looper and sleeping 10 ms: about five seconds
        // before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A picture of the project's own, as the editor keeps it in the app's files. */
    private String localPicture(String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        // The stub image path is relative, so it resolves against the working directory;
        // Files.copy throws if the target file already exists.
        Files.copy(Paths.get("stubs/content/templates/images/photo_1.png"), file.toPath());
        return file.getAbsolutePath();
    }

    /** Every field but the file locations (a template names uploaded files, a project downloaded ones). */
    private static void assertSameProperties(Object expected, Object actual) throws Exception {
        // Classes must match exactly, so an item that reopens as another subtype fails here.
        assertEquals(expected.getClass(), actual.getClass());
        for (Field field : expected.getClass().getDeclaredFields()) {
            // Static fields and any field ending in Uri or Url are skipped: those hold file
            // locations, which differ between the uploaded template and the downloaded project.
            if (Modifier.isStatic(field.getModifiers()) || field.getName().endsWith("Uri") || field.getName().endsWith("Url")) {
                continue;
            }
            field.setAccessible(true);
            // A nested background model is walked with these same rules instead of equals, so its
            // Uri and Url fields are skipped too.
            if (field.get(expected) instanceof ProjectViewBackgroundItemModel) {
                assertSameProperties(field.get(expected), field.get(actual));
            } else {
                // The message names the failing field as ClassName.fieldName.
                assertEquals(expected.getClass().getSimpleName() + "." + field.getName(), field.get(expected), field.get(actual));
            }
        }
    }

    @Test
    public void aSavedProjectExportsAsATemplateThatOpensAsTheSameProject() throws Exception {
        // One item of each kind (background, image, text, sticker, shape) with non-default values,
        // so every one of these five kinds is checked after the round trip.
        List<ProjectViewItem> items = List.of(
                new ProjectViewItemBackground("background", 1f, true, new BackgroundColor("color", "bg_1",
                        List.of("#112233", "#445566"), GradientDirection.LEFT_RIGHT)),
                new ProjectViewItemImage("image", localPicture("photo.png"), 1.5f, 10f, 20f, CropType.CIRCLE, 400f, 300f,
                        50f, 60f, 15f, 1, 2, 3, 4, false, false, "filter_1",
                        List.of(new ProjectViewAdjustItemMetadata("brightness", 0.25f)), "#FF0000", 2f, false, 0.8f, false),
                new ProjectViewItemText("text", "Hello", 60f, 200f, 5f, 1.2f, 64f, 600f, Layout.Alignment.ALIGN_OPPOSITE,
                        1.1f, 0.05f, 3f, 0.5f, 4f, 45f, "#000000", "font_sans", "#1B5E20", "#FFFFFF", 2f, 30f, 0.9f, true),
                new ProjectViewItemSticker("sticker", "sticker_1", "stickers/files/sticker_1.png", localPicture("sticker.png"),
                        200f, 200f, 30f, 40f, 10f, CropType.CUSTOM, 0, 0, 5, 5, 0.5f, 12f, 14f, 20f, true, false,
                        BlendMode.SCREEN, 0.7f, false),
                new ProjectViewItemShape("shape", 0.6f, false, ShapeType.RECTANGLE_ROUNDED, 100f, 80f, 120f, 90f, 3f,
                        "#00FF00", "#0000FF", 8f, 30f, 40f, 45f));
        // The name My design and the 720×1280 size are both asserted on the reopened project; the
        // created and modified times are 1 and 2.
        ProjectItemEntity saved = new ProjectItemEntity(PROJECT_ID, "My design", null, ProjectType.CUSTOM,
                localPicture("preview.png"), new TemplateProjectSize(720f, 1280f), 1L, 2L, false, items);
        ProjectRepository projects = Room.inMemoryDatabaseBuilder(context, ProjectsDatabase.class).build().projectDao();
        // Suspend.await runs the DAO's suspend update to completion on this thread before the
        // creator starts loading.
        Suspend.await(c -> projects.updateProject(saved, c));

        // The creator as the app builds it: it loads the project, then its button exports it.
        TemplateItemUploader uploader = new TemplateItemUploader(new ViewItemFactory(), new PathResolver());
        FileUriProvider files = new FileUriProvider(context);
        TemplateCreatorViewModel creator = new TemplateCreatorViewModel(projects,
                new ProjectToTemplateConverter(uploader, new TemplatePreviewFileCreator(new BitmapUtils(),
                        new PreviewImageFileCreator(files, new CacheFileBitmapSaver(new BitmapUtils())))),
                new FileStore(files), uploader);
        // Launched in the view model's own scope; the wait below holds until the state carries the
        // loaded project.
        BuildersKt.launch(ViewModelKt.getViewModelScope(creator), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new InitializeCoroutine(creator, PROJECT_ID, null));
        waitUntil(() -> creator.getState().getValue() != null && creator.getState().getValue().project != null);
        // The export is launched only once state.project is set, which keeps the load-then-export
        // order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(creator), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CreateTemplateFileCoroutineKt.createTemplateFile(creator, continuation));
        // Waits for any export result. The next assert prints the result, so a failure shows what
        // came back instead of ExportSuccess.
        waitUntil(() -> creator.getState().getValue().exportResult != null);

        ExportResult result = creator.getState().getValue().exportResult;
        assertTrue(String.valueOf(result), result instanceof ExportResult.ExportSuccess);
        File exported = new File(((ExportResult.ExportSuccess) result).filePath);
        // The export is written to the external cache directory as <project id>.json.
        assertEquals(new File(context.getExternalCacheDir(), PROJECT_ID + ".json"), exported);
        byte[] json = Files.readAllBytes(exported.toPath());
        // The content server's base URL comes from a system property. The copy uploaded under
        // templates/<id>/<id>.json must equal the local export byte for byte.
        try (InputStream uploaded = new URL(System.getProperty("evtenex.content.url") + "templates/" + PROJECT_ID + "/"
                + PROJECT_ID + ".json").openStream()) {
            assertArrayEquals(json, uploaded.readAllBytes());
        }

        // The template file, read as the catalogue's templates are, opens as a project again.
        TemplateItemEntity template = templatesGson.fromJson(new String(json, "UTF-8"), TemplateItemEntity.class);
        // A resolver with the Firebase Storage fetcher, used by the download repository below to
        // turn the template's stored names into URLs.
        DownloadUrlResolver resolver = Storage.resolver();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("evtenex.content.url"))
                .addConverterFactory(GsonConverterFactory.create(templatesGson)).build();
        // The loader's scope runs on the IO dispatcher under a SupervisorJob, so a failing child
        // does not cancel its siblings.
        TemplateDataLoader loader = new TemplateDataLoader(new TemplateRepository(
                new TemplateLocalDataSource(Room.inMemoryDatabaseBuilder(context, TemplateDatabase.class).build().templateDao()),
                new TemplateRemoteDataSource(retrofit.create(TemplateApi.class), resolver)),
                new RemoteFetcherDecider(new SharedPreferencesMap(new SharedPreferencesStore<>(
                        context.getSharedPreferences("evtenex_preferences", Context.MODE_PRIVATE))), new FetchTimeStore()),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        // The template goes straight into the local template database, so the loader can find it
        // there by id.
        Suspend.await(c -> loader.getTemplateRepository().getLocalDataSource().getDao().insertTemplates(List.of(template), c));
        DownloadFileRepository downloads = new DownloadFileRepository(new ClientHolder(new OkHttpClient()),
                new BindingHolder(new DownloaderSettings(context)), new FileNameParser(), resolver,
                new app.download.source.DownloadFileRepository(Room.inMemoryDatabaseBuilder(context, DownloadFileDatabase.class)
                        .build().downloadFileDao()), new BitmapUtils(), GlobalScope.INSTANCE);
        // The converter is given a RandomStringGenerator and the download repository; the view
        // model also gets the projects DAO and the template loader.
        TemplateDownloaderDialogViewModel downloader = new TemplateDownloaderDialogViewModel(
                new TemplateToProjectDataConverter(new RandomStringGenerator(), downloads), projects, loader);
        BuildersKt.launch(ViewModelKt.getViewModelScope(downloader), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DownloadTemplateSuspendKt.downloadTemplateSuspend(downloader, PROJECT_ID, continuation));
        // Waits for the download state to become Completed; any other final state leaves the loop
        // to run out and the assert to fail.
        waitUntil(() -> downloader.getState().getValue() != null
                && downloader.getState().getValue().getTemplateItemDownloadState() instanceof TemplateProjectResult.Completed);

        ProjectItemEntity reopened = ((TemplateProjectResult.Completed) downloader.getState().getValue()
                .getTemplateItemDownloadState()).getProjectItemEntity();
        assertEquals("My design", reopened.getProjectName());
        // TemplateProjectSize is compared with equals, so both width and height must survive.
        assertEquals(saved.getProjectSize(), reopened.getProjectSize());
        assertEquals(items.size(), reopened.getProjectViewItemEntityList().size());
        // Items are matched by index, so the reopened project must keep the original order.
        for (int i = 0; i < items.size(); i++) {
            assertSameProperties(items.get(i), reopened.getProjectViewItemEntityList().get(i));
        }
    }
}

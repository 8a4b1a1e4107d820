/*
 * Exercises the templates feature on the content server's catalogue, from the data loader and view
 * models up to MainActivity's screens. setUp builds a fresh TemplateDataLoader for each test. It
 * uses an in-memory Room template database, a Retrofit API at the content server's URL with the
 * app's own templates Gson, and a remote-fetch decider over the app's preferences. Some tests
 * drive the view models directly (pack list, pro gate, download). Others build MainActivity and
 * click from a pack row into the downloader dialog, the media picker and the editor. Every wait
 * goes through waitUntil, which pumps the main looper and fails after 500 rounds.
 */
package template.packlist;

import app.data.Suspend;
import app.data.Storage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.EditorPanelsJobsTest;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

import androidx.appcompat.widget.l_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;

import app.basepreferences.SharedPreferencesMap;
import app.database.BindingHolder;
import app.dataloader.FetchTimeStore;
import app.dataloader.RemoteFetcherDecider;
import app.deeplink.DeepLinkManager;
import app.download.DownloadUrlResolver;
import app.downloader.DownloaderSettings;
import app.imageloader.BitmapUtils;
import app.parser.FileNameParser;
import app.prefs.SharedPreferencesStore;
import app.projects.ProjectRepository;
import app.random.RandomStringGenerator;
import app.subscription.SubscriptionDataSource;
import app.templates.TemplateRepository;
import app.templates.downloader.DownloadTemplateSuspendKt;
import app.templates.local.TemplateLocalDataSource;
import analytics.AnalyticsHolder;
import analytics2.AnalyticsDispatcher;
import com.bramerel.editor.data_downloader.datasource.local.DownloadFileDatabase;
import com.bramerel.editor.data_projects.datasource.local.ProjectsDatabase;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemText;
import com.bramerel.editor.data_templates.datasource.local.TemplateDatabase;
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity;
import com.bramerel.editor.feature_templates.TemplateSelectionViewModel;
import com.bramerel.editor.feature_templates.category.TemplatePackListFragmentViewModel;
import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogFragment;
import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import com.bramerel.editor.evtenex.ui.main.editor.model.EditorFragmentLaunchData;
import app.template.highlight.HighlightAdapter;
import app.template.highlight.TemplateGroupViewHolder;
import clicklisteners.StoryPackViewHolder;
import config.ImageEditorConfig;
import com.google.gson.Gson;
import app.di.AppComponent;
import com.bramerel.editor.evtenex.EvtenexApplication;

import contentserver.ContentServer;
import database.TemplateTypeConverters;
import download2.DownloadFileRepository;
import download4.ClientHolder;
import feature.templates.converter.TemplateProjectResult;
import feature.templates.converter.TemplateToProjectDataConverter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import template.TemplateApi;
import template.TemplateRemoteDataSource;
import templates.TemplateDataLoader;
import templates2.TemplateSelectionEvent;

/** The templates tab, its pro gate and the template download, on the catalogue the content server holds. */
@RunWith(RobolectricTestRunner.class)
public class TemplateScreensTest {
    /**
     * The test application, cast below to EvtenexApplication for its component and to Application
     * for permission grants.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One resolver serves both the remote template source and the download repository, so both
     * turn storage paths into URLs the same way.
     */
    private DownloadUrlResolver resolver;
    /**
     * Rebuilt for each test, so its database starts empty; reload() or a view model's start begins
     * the fetch, and stored() waits for its result.
     */
    private TemplateDataLoader loader;
    /**
     * Handed to every view model that decides between free and pro templates.
     */
    private l_2 premium;

    @Before
    public void setUp() throws Exception {
        // Started before anything fetches from it and stopped in tearDown after each test.
        ContentServer.start();
        Storage.initFirebase(context);
        resolver = Storage.resolver();
        // The app's Gson set-up: templatesGson() (as AppComponent sets it before the template
        // database) and the projects one that building the projects database sets.
        AppComponent component = (AppComponent) ((EvtenexApplication) context).generatedComponent();
        Gson templatesGson = component.templatesGson();
        // The field is static, so it is set before the in-memory TemplateDatabase is built below
        // and its converters read the same Gson as the Retrofit converter.
        TemplateTypeConverters.gson = templatesGson;
        // The returned data source is discarded; only the side effect of building it is wanted.
        component.projectLocalDataSourceProvider.get();
        // The trailing "/" is needed because Retrofit rejects a base URL that does not end in a
        // slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("evtenex.content.url") + "/")
                .addConverterFactory(GsonConverterFactory.create(templatesGson)).build();
        // The in-memory database lives only for this test, so the loader has to fetch the
        // catalogue from the server before any template is there.
        TemplateRepository repository = new TemplateRepository(
                new TemplateLocalDataSource(Room.inMemoryDatabaseBuilder(context, TemplateDatabase.class).build().templateDao()),
                new TemplateRemoteDataSource(retrofit.create(TemplateApi.class), resolver));
        RemoteFetcherDecider decider = new RemoteFetcherDecider(new SharedPreferencesMap(new SharedPreferencesStore<>(
                context.getSharedPreferences("evtenex_preferences", Context.MODE_PRIVATE))), new FetchTimeStore());
        // The IO dispatcher keeps fetches off the main thread. The SupervisorJob keeps one failed
        // child from cancelling the scope's other work.
        loader = new TemplateDataLoader(repository, decider,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        // MainScope runs on the main dispatcher, which under Robolectric only advances when
        // waitUntil idles the main looper.
        premium = new l_2(new SubscriptionDataSource(CoroutineScopeKt.MainScope()));
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // A zero tick runs only the tasks already due and keeps the clock still, for waits where
        // no delay should pass.
        waitUntil(Duration.ZERO, done);
    }

    /** Runs the main looper, moving its clock on by tick each round (screens need frames to lay out). */
    private static void waitUntil(Duration tick, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a wait that is already met costs nothing.
        // At most 500 rounds run: with a 50 ms tick that is 25 s of looper time and at least 5 s
        // of real time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // idleFor runs every task due within tick and moves the looper clock forward by that
            // much.
            shadowOf(Looper.getMainLooper()).idleFor(tick);
            // The real sleep gives the IO-dispatcher and network threads time to progress between
            // rounds.
            Thread.sleep(10);
        }
        // The final check repeats the condition, so a condition that first holds after the last
        // round still passes; otherwise the test fails with no message.
        assertTrue(done.getAsBoolean());
    }

    /** The template once the loader's fetch has stored the catalogue. */
    private TemplateItemEntity stored(String id) throws InterruptedException {
        // A one-element array lets the lambda write a result, since it can only capture
        // effectively final locals.
        TemplateItemEntity[] found = new TemplateItemEntity[1];
        waitUntil(() -> {
            try {
                // Each round asks the DAO directly for the id; the answer is null until the fetch
                // has stored a template with that id.
                found[0] = (TemplateItemEntity) Suspend.await(c -> loader.getTemplateRepository().getLocalDataSource().getDao().getTemplateById(id, c));
            } catch (InterruptedException e) {
                // BooleanSupplier cannot throw a checked exception, so the interrupt is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void templatesTabListsTheServersTemplates() throws Exception {
        // reload() only starts the fetch on the IO scope; stored() blocks until template_free is
        // in the database, so the view model reads stored data.
        loader.reload();
        stored("template_free");
        TemplatePackListFragmentViewModel viewModel = new TemplatePackListFragmentViewModel(loader, premium, new DeepLinkManager());
        // The load runs in the view model's own scope, and its state is read from the view model,
        // not from the loader.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new CuratedCategoryLoader(viewModel).load(continuation));

        // The state value is read without a null check, so it is expected to hold an item list
        // from the start.
        waitUntil(() -> !viewModel.getState().getValue().getItems().isEmpty());
        TemplatePackViewState pack = viewModel.getState().getValue().getItems().get(0);
        assertEquals("Stories", pack.getTemplatePackName());
        List<String> templates = new ArrayList<>();
        for (TemplateItemViewState item : pack.getTemplateItemViewStates()) {
            templates.add(item.templateItemEntity.getTemplateName());
        }
        // List equality is ordered, so the pack must list Green story before Gold story.
        assertEquals(List.of("Green story", "Gold story"), templates);
    }

    @Test
    public void aProTemplateSendsAnUnpaidUserToThePaywall() throws Exception {
        // The templates screen's view model fetches the catalogue as it starts.
        TemplateSelectionViewModel viewModel = new TemplateSelectionViewModel(loader, premium,
                new AnalyticsHolder(new AnalyticsDispatcher(context, () -> null)), new DeepLinkManager());
        // No reload here: this waits until the view model's own fetch has stored template_pro.
        TemplateItemEntity pro = stored("template_pro");

        viewModel.selectTemplate(pro);

        // Any event other than Unspecified ends the wait; the next checks then require that it is
        // ProRequiredEvent and carries the same template.
        waitUntil(() -> !(viewModel.getEvents().getValue() instanceof TemplateSelectionEvent.Unspecified));
        TemplateSelectionEvent event = viewModel.getEvents().getValue();
        assertTrue(String.valueOf(event), event instanceof TemplateSelectionEvent.ProRequiredEvent);
        assertEquals("template_pro", ((TemplateSelectionEvent.ProRequiredEvent) event).templateItemEntity.getTemplateId());
    }

    @Test
    public void downloadingATemplateCreatesItsProject() throws Exception {
        loader.reload();
        stored("template_free");
        // The download side gets a plain OkHttpClient, an in-memory download database and
        // GlobalScope, sharing the resolver from setUp.
        DownloadFileRepository downloads = new DownloadFileRepository(new ClientHolder(new OkHttpClient()),
                new BindingHolder(new DownloaderSettings(context)), new FileNameParser(), resolver,
                new app.download.source.DownloadFileRepository(Room.inMemoryDatabaseBuilder(context, DownloadFileDatabase.class)
                        .build().downloadFileDao()), new BitmapUtils(), GlobalScope.INSTANCE);
        // The projects DAO is used as the ProjectRepository, backed by a fresh in-memory database.
        ProjectRepository projects = Room.inMemoryDatabaseBuilder(context, ProjectsDatabase.class).build().projectDao();
        TemplateDownloaderDialogViewModel viewModel = new TemplateDownloaderDialogViewModel(
                new TemplateToProjectDataConverter(new RandomStringGenerator(), downloads), projects, loader);

        // The dialog launches the download in its view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DownloadTemplateSuspendKt.downloadTemplateSuspend(viewModel, "template_free", continuation));
        // The state may be null before the first emission, hence the null check before reading the
        // download state.
        waitUntil(() -> viewModel.getState().getValue() != null
                && viewModel.getState().getValue().getTemplateItemDownloadState() instanceof TemplateProjectResult.Completed);

        ProjectItemEntity created = ((TemplateProjectResult.Completed) viewModel.getState().getValue()
                .getTemplateItemDownloadState()).getProjectItemEntity();
        // Reading the project back by id shows the converter stored it, not only that it returned
        // it.
        ProjectItemEntity stored = (ProjectItemEntity) Suspend.await(c -> projects.getProject(created.getProjectId(), c));
        assertEquals("Green story", stored.getProjectName());
        // The three layers must come in this order: background, then image, then text.
        assertEquals(3, stored.getProjectViewItemEntityList().size());
        assertTrue(stored.getProjectViewItemEntityList().get(0) instanceof ProjectViewItemBackground);
        assertTrue(stored.getProjectViewItemEntityList().get(1) instanceof ProjectViewItemImage);
        assertTrue(stored.getProjectViewItemEntityList().get(2) instanceof ProjectViewItemText);
        // opacity on the editor's 0 to 100 scale: the text draws whole
        assertEquals(100f, ((ProjectViewItemText) stored.getProjectViewItemEntityList().get(2)).getOpacity(), 0f);
    }

    /** The templates tab's pack row at position, scrolled into view. */
    private static RecyclerView.ViewHolder packRow(Activity main, int position) throws InterruptedException {
        RecyclerView[] rows = new RecyclerView[1];
        // Ticks of 50 ms let the list lay out frames. The wait needs more than position items, so
        // the index below exists.
        waitUntil(Duration.ofMillis(50), () -> (rows[0] = main.findViewById(R.id.recyclerViewTemplatePackList)) != null
                && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() > position);
        // scrollToPosition only asks for the scroll; the holder is bound on a later layout, hence
        // the second wait.
        rows[0].scrollToPosition(position);
        waitUntil(Duration.ofMillis(50), () -> rows[0].findViewHolderForAdapterPosition(position) != null);
        // Returned as a plain ViewHolder; callers cast it to the holder type they expect at that
        // position.
        return rows[0].findViewHolderForAdapterPosition(position);
    }

    /** The main screen from the start, once remote config has set up the image sources. */
    private static Activity main() throws InterruptedException {
        // The static is set by remote config; building the activity before it is set is what this
        // wait avoids.
        waitUntil(() -> ImageEditorConfig.imageLoader != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start, resume and making it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void highlightRowsShowTheirPreviews() throws Exception {
        // Position 1 holds the highlights group in this catalogue; the cast fails if it holds
        // another row type.
        TemplateGroupViewHolder highlights = (TemplateGroupViewHolder) packRow(main(), 1);
        HighlightAdapter.HighlightViewHolder[] item = new HighlightAdapter.HighlightViewHolder[1];
        // The preview's storage path goes through the configured URL provider to the content server.
        waitUntil(Duration.ofMillis(50), () -> (item[0] = (HighlightAdapter.HighlightViewHolder)
                highlights.getBinding().templateRecycler.findViewHolderForAdapterPosition(0)) != null
                && item[0].getBinding().previewImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void tappingTheFinishedDownloadOpensTheEditorWithItsProject() throws Exception {
        Activity main = main();
        // Position 0 is the stories pack, and clicking its first template opens the downloader
        // dialog.
        StoryPackViewHolder stories = (StoryPackViewHolder) packRow(main, 0);
        stories.getPackBinding().templateRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        TemplateDownloaderDialogFragment[] dialog = new TemplateDownloaderDialogFragment[1];
        // The dialog is looked up among the nav host's child fragments, so it is found only once
        // it has been added there.
        waitUntil(Duration.ofMillis(10), () -> (dialog[0] = (TemplateDownloaderDialogFragment) ((FragmentActivity) main)
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof TemplateDownloaderDialogFragment).findFirst().orElse(null)) != null);
        // The clock stands still from here, so the Completed path's own delayed hand-over does not come first.
        waitUntil(() -> dialog[0].getView() != null && dialog[0].getDownloaderViewModel().getState().getValue() != null
                && dialog[0].getDownloaderViewModel().getState().getValue().getTemplateItemDownloadState() instanceof TemplateProjectResult.Completed);
        ProjectItemEntity project = ((TemplateProjectResult.Completed) dialog[0].getDownloaderViewModel().getState().getValue()
                .getTemplateItemDownloadState()).getProjectItemEntity();

        // Cancelling after Completed is expected to still open the editor, which the back stack
        // check below waits for.
        dialog[0].getView().findViewById(R.id.buttonCancelDownloading).performClick();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        EditorFragmentLaunchData[] launch = new EditorFragmentLaunchData[1];
        waitUntil(() -> {
            try {
                // getBackStackEntry throws IllegalArgumentException while the editor is not on the
                // back stack; the catch keeps the wait going.
                launch[0] = nav.getBackStackEntry(R.id.editorFragment).getArguments().getParcelable("launchData");
            } catch (IllegalArgumentException notThere) {
                // the editor is not on the back stack yet
            }
            return launch[0] != null;
        });
        // The editor's launch data must carry the very project that the dialog's Completed state
        // reported.
        assertEquals(project.getProjectId(), launch[0].getProjectItemEntity().getProjectId());
        assertEquals("Green story", launch[0].getProjectItemEntity().getProjectName());
    }

    /** Green story from the templates tab: once downloaded, the media picker asks for its photo; the picked one fills the slot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTemplatesPhotoSlotTakesThePhotoPickedInTheMediaPicker() throws Exception {
        // Read permissions let the media picker list the gallery's images.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        EditorPanelsJobsTest.putPhotoInGallery(context);
        FragmentActivity main = (FragmentActivity) main();
        ((StoryPackViewHolder) packRow(main, 0)).getPackBinding().templateRecycler.findViewHolderForAdapterPosition(0)
                .itemView.performClick(); // Green story, one photo slot
        waitUntil(Duration.ofMillis(10), () -> {
            RecyclerView media = main.findViewById(R.id.recyclerViewMediaList);
            // More than two children are needed because the child at index 2 is clicked next.
            return media != null && media.isShown() && media.getChildCount() > 2;
        });
        ((RecyclerView) main.findViewById(R.id.recyclerViewMediaList)).getChildAt(2).performClick(); // the gallery's photo
        // Apply confirms the pick and moves on to the editor.
        main.findViewById(R.id.imageViewApply).performClick();

        waitUntil(Duration.ofMillis(10), () -> {
            // The nav host's primary navigation fragment is its current destination; the wait goes
            // on until that is the EditorFragment.
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            if (!(shown instanceof EditorFragment)) {
                return false;
            }
            // Every item is scanned; items that are not images give a null bitmap and are skipped.
            for (EditorViewItemData item : ((EditorFragment) shown).getEditorViewModel().getEditorViewData().getEditorViewItemDataList()) {
                Bitmap slot = item instanceof EditorViewItemData.EditorViewImageItemData
                        ? ((EditorViewItemData.EditorViewImageItemData) item).getBitmap() : null;
                // Only an image item whose bitmap is 60 by 40 and blue at its centre pixel (30,
                // 20) counts as the picked photo.
                if (slot != null && slot.getWidth() == 60 && slot.getHeight() == 40 && slot.getPixel(30, 20) == Color.BLUE) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTemplateOpenedWithoutAPickShowsItsOwnPhotoInItsSlot() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity main = (FragmentActivity) main();
        ((StoryPackViewHolder) packRow(main, 0)).getPackBinding().templateRecycler.findViewHolderForAdapterPosition(0)
                .itemView.performClick(); // Green story: its photo (#2196F3) in a 400x400 slot at (160, 500) of 720x1280
        // The media picker must be on screen before its cancel is clicked, so the template opens
        // without a pick.
        waitUntil(Duration.ofMillis(10), () -> main.findViewById(R.id.recyclerViewMediaList) != null
                && main.findViewById(R.id.recyclerViewMediaList).isShown());
        // Cancel opens the editor without a pick, so the slot keeps the template's own photo.
        main.findViewById(R.id.imageViewCancel).performClick();

        Bitmap[] shown = new Bitmap[1];
        // renderToBitmap is retried each round until the editor view exists and returns a bitmap.
        waitUntil(Duration.ofMillis(10), () -> main.findViewById(R.id.editorView) != null
                && (shown[0] = ((EditorView) main.findViewById(R.id.editorView)).renderToBitmap()) != null);
        // The factor maps the template's 720-wide coordinates onto the render. A 360-wide render
        // gives 0.5, which sends the centre (360, 700) to (180, 350). The same factor serves both
        // axes, which matches only while the render keeps 720x1280's proportions.
        float scale = shown[0].getWidth() / 720f;
        // getPixel returns ARGB, so the expected value is the colour with full alpha. The slot's
        // centre is (160 + 200, 500 + 200) = (360, 700).
        assertEquals(0xFF2196F3, shown[0].getPixel(Math.round(360 * scale), Math.round(700 * scale))); // the slot's centre
        // (170, 510) lies 10 pixels inside the slot's top-left corner, so the photo must fill the
        // slot out to its edges, not only near the middle.
        assertEquals(0xFF2196F3, shown[0].getPixel(Math.round(170 * scale), Math.round(510 * scale))); // near its corner
    }
}

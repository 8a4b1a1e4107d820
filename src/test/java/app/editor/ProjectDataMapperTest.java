/*
 * Checks that editor data survives the trip through the stored project form. The first test maps a
 * background and two image items with ProjectDataMapper and reads the entity's fields back by
 * index. The second test writes a small PNG to the cache and maps a background, an image and a
 * shape. It then turns the entity back into editor data with
 * ProjectToEditorDataConverterCoroutine, run to completion under runBlocking. The mapper for that
 * comes from itemMapper, built on in-memory Room databases and a Retrofit pointed at a loopback
 * address. The loaded items are compared property by property, and the shape is compared whole.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import app.data.Storage;

import android.graphics.drawable.GradientDrawable;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewBackgroundModel;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundColor;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.room.Room;
import app.adjust.AdjustItemsProvider;
import app.basepreferences.SharedPreferencesMap;
import app.database.BindingHolder;
import app.dataloader.FetchTimeStore;
import app.dataloader.RemoteFetcherDecider;
import app.download.DownloadUrlResolver;
import app.downloader.DownloaderSettings;
import app.filters.FiltersDataLoader;
import app.filters2.FiltersRepository;
import app.fonts.FontsLoader;
import app.fonts.local.FontsLocalDataSource;
import app.fonts.remote.FontsRemoteApi;
import app.fonts.remote.FontsRemoteDataSource;
import app.fonts2.FontTypefaceDataSourceFactory;
import app.fonts4.FontsRepository;
import app.imageloader.BitmapUtils;
import app.parser.FileNameParser;
import app.prefs.SharedPreferencesStore;
import app.remoteconfig.RemoteConfigController;
import app.settings.Settings;
import bounds.MaskBoundsDetector;
import com.bramerel.editor.base_model.ShapeType;
import com.bramerel.editor.data_downloader.datasource.local.DownloadFileDatabase;
import com.bramerel.editor.data_filters.datasource.local.FiltersDatabase;
import com.bramerel.editor.data_fonts.datasource.fonts.local.FontsDatabase;
import download4.ClientHolder;
import editor.converter.AdjustIdToAdjustModelListConverter;
import editor.converter.EditorViewItemMapper;
import editor.converter.FilterIdToFilterModelConverter;
import editor.converter.ProjectToEditorDataConverterCoroutine;
import factory.ViewItemFactory;
import filters.remote.FiltersRemoteApi;
import imagefilter.FilterProcessor;
import imagefilter.RenderContext;
import java.io.FileOutputStream;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import util.ValueHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's data becomes the project entity that is stored. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDataMapperTest {

    /**
     * Builds an image item where only id, path, x offset, opacity and lock vary; the rest is
     * fixed, such as scale 1.5 and stroke color #ff0000, so tests can assert those constants after
     * mapping.
     */
    private static EditorViewItemData image(int id, String path, float x, float opacity, boolean locked) {
        return new EditorViewItemData.EditorViewImageItemData(id, path, null, CropType.CUSTOM, 120f, 80f, x, 30f, 15f,
                4, 4, 4, 4, 1.5f, 2f, 3f, 0f, true, false, null, null, null, null, null, "#ff0000", 6f, opacity, locked);
    }

    @Test
    public void everyItemIsStoredInOrderWithItsProperties() {
        // The input order is background, then two images; the entity list is asserted index by
        // index against this order.
        ArrayList<EditorViewItemData> items = new ArrayList<>(Arrays.asList(
                new EditorViewItemData.EditorViewBackgroundItemData(1, 100f, false, new EditorViewBackgroundModel.Color(
                        "c1", Arrays.asList("#112233", "#445566"), GradientDrawable.Orientation.TOP_BOTTOM)),
                image(2, "/files/a.png", 10f, 100f, false),
                image(3, "/files/b.png", 40f, 55f, true)));
        // values()[0] takes whichever project type is declared first, so the test does not depend
        // on a type's name.
        EditorViewData data = new EditorViewData("p1", 1080f, 1920f, ProjectType.values()[0], true, items);

        // The test never creates the preview file, so the mapping runs without that file on disk.
        ProjectItemEntity entity = (ProjectItemEntity) new ProjectDataMapper(RuntimeEnvironment.getApplication())
                .buildProjectEntity(new File("/cache/preview.png"), data);

        assertEquals("p1", entity.getProjectId());
        assertEquals(1080f, entity.getProjectSize().getProjectWidth(), 0f);
        assertEquals(3, entity.getProjectViewItemEntityList().size());
        // The first entity item is the background. Its model is cast to BackgroundColor because
        // the input used EditorViewBackgroundModel.Color, and both hex colors must come through in
        // order.
        BackgroundColor background = (BackgroundColor) ((ProjectViewItemBackground) entity.getProjectViewItemEntityList().get(0))
                .getBackgroundItemModel();
        assertEquals(Arrays.asList("#112233", "#445566"), background.getColorHexList());
        ProjectViewItemImage second = (ProjectViewItemImage) entity.getProjectViewItemEntityList().get(1);
        ProjectViewItemImage third = (ProjectViewItemImage) entity.getProjectViewItemEntityList().get(2);
        assertEquals("/files/a.png", second.getImageUri());
        assertEquals("/files/b.png", third.getImageUri());
        // The third item was built with x = 40, which the entity stores as its crop translate X.
        assertEquals(40f, third.getCropTranslateX(), 0f);
        assertEquals(1.5f, third.getImageScale(), 0f);
        assertEquals(55f, third.getOpacity(), 0f);
        // Opacity 55 and locked = true differ from the second image's 100 and false, so values
        // mixed up between items would fail here.
        assertEquals(true, third.getLocked());
        assertEquals("#ff0000", third.getStrokeColorHexCode());
    }

    /** The mapper the editor loads a project with, on the app's own loaders (nothing here is fetched). */
    private static EditorViewItemMapper itemMapper(Context context) {
        // Initializes the default Firebase app before any controller below is constructed; nothing
        // happens if an app already exists.
        Storage.initFirebase(context);
        // An empty fetcher set gives this resolver nothing to look up remote URLs with; the photo
        // used in the test is a local file path.
        DownloadUrlResolver resolver = new DownloadUrlResolver(Collections.emptySet(),
                new AdjustItemsProvider(new RemoteConfigController(GlobalScope.INSTANCE)));
        // A loopback base URL lets Retrofit build the font and filter APIs; Retrofit requires some
        // base URL to build.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        // The decider combines fetch times kept in a named shared-preferences file with a fresh
        // FetchTimeStore; the font and filter loaders share it.
        RemoteFetcherDecider decider = new RemoteFetcherDecider(new SharedPreferencesMap(new SharedPreferencesStore<>(
                context.getSharedPreferences("evtenex_preferences", Context.MODE_PRIVATE))), new FetchTimeStore());
        // Fonts are stored in an in-memory Room database, so nothing persists between tests, and
        // the typeface factory is given no sources.
        FontsLoader fonts = new FontsLoader(new FontsRepository(new FontsRemoteDataSource(retrofit.create(FontsRemoteApi.class), resolver),
                new FontsLocalDataSource(Room.inMemoryDatabaseBuilder(context, FontsDatabase.class).build().getFontDao())),
                new Settings(new FontTypefaceDataSourceFactory(Collections.emptySet())), decider);
        // Filters pair an in-memory local source with the Retrofit API and use the same decider
        // and resolver as fonts.
        FiltersDataLoader filters = new FiltersDataLoader(new FiltersRepository(new data.filtergroup.FiltersRemoteDataSource(
                Room.inMemoryDatabaseBuilder(context, FiltersDatabase.class).build().filtersDao()),
                new filters.remote.FiltersRemoteDataSource(retrofit.create(FiltersRemoteApi.class), resolver)), decider);
        // This FilterProcessor is shared by the filter converter, the adjust provider and the
        // mapper itself, so all of them render through one RenderContext.
        FilterProcessor processor = new FilterProcessor(context, new RenderContext(context, 0), new BitmapUtils());
        // The download repository keeps its records in another in-memory database and launches its
        // work in GlobalScope.
        download2.DownloadFileRepository downloads = new download2.DownloadFileRepository(new ClientHolder(new OkHttpClient()),
                new BindingHolder(new DownloaderSettings(context)), new FileNameParser(), resolver,
                new app.download.source.DownloadFileRepository(Room.inMemoryDatabaseBuilder(context, DownloadFileDatabase.class)
                        .build().downloadFileDao()), new BitmapUtils(), GlobalScope.INSTANCE);
        // The second-to-last argument maps every input to an empty flow, so that dependency yields
        // nothing while items load.
        return new EditorViewItemMapper(new BitmapUtils(), downloads, fonts,
                new FilterIdToFilterModelConverter(filters, new BitmapUtils(), processor),
                new AdjustIdToAdjustModelListConverter(new AdjustItemsProvider(new ValueHolder(processor)), new ViewItemFactory()),
                new MaskBoundsDetector(), input -> FlowKt.emptyFlow(), processor);
    }

    @Test
    public void aStoredProjectLoadsBackWithItsItemsAndTheirProperties() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A real 40×30 PNG is written to the cache, so the loaded image item has a decodable file
        // and its bitmap width can be checked.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // values()[2] is the third declared shape type. Shape size 200×150 differs from crop size
        // 210×160, so swapped dimensions would fail the final equality.
        EditorViewItemData.EditorViewShapeItemData shape = new EditorViewItemData.EditorViewShapeItemData(4, 80f, true,
                ShapeType.values()[2], 200f, 150f, 210f, 160f, 5f, "#00ff00", "#0000ff", 12f, 33f, 44f, 30f);
        ArrayList<EditorViewItemData> items = new ArrayList<>(Arrays.asList(
                new EditorViewItemData.EditorViewBackgroundItemData(1, 100f, false, new EditorViewBackgroundModel.Color(
                        "c1", Arrays.asList("#112233", "#445566"), GradientDrawable.Orientation.TOP_BOTTOM)),
                image(2, photo.getPath(), 40f, 55f, true), shape));
        EditorViewData data = new EditorViewData("p1", 1080f, 1920f, ProjectType.values()[0], true, items);
        ProjectItemEntity entity = (ProjectItemEntity) new ProjectDataMapper(context)
                .buildProjectEntity(new File("/cache/preview.png"), data);

        // The converter turns each stored item in the entity back into editor data through the
        // mapper.
        ProjectToEditorDataConverterCoroutine converter = new ProjectToEditorDataConverterCoroutine(entity, itemMapper(context));
        // runBlocking drives the suspend convert call to completion on this thread and returns its
        // result as Object, hence the cast.
        EditorViewData loaded = (EditorViewData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> converter.convert(continuation));

        assertEquals("p1", loaded.getProjectId());
        assertEquals(1920f, loaded.getProjectHeight(), 0f);
        assertEquals(3, loaded.getEditorViewItemDataList().size());
        EditorViewItemData.EditorViewBackgroundItemData background =
                (EditorViewItemData.EditorViewBackgroundItemData) loaded.getEditorViewItemDataList().get(0);
        assertEquals(Arrays.asList("#112233", "#445566"),
                ((EditorViewBackgroundModel.Color) background.getEditorViewBackgroundModel()).getColorHexList());
        EditorViewItemData.EditorViewImageItemData photoItem =
                (EditorViewItemData.EditorViewImageItemData) loaded.getEditorViewItemDataList().get(1);
        // The image path comes back unchanged, and the bitmap width of 40 matches the PNG written
        // above.
        assertEquals(photo.getPath(), photoItem.getImagePath());
        assertEquals(40, photoItem.getBitmap().getWidth());
        assertEquals(40f, photoItem.getCropTranslateX(), 0f);
        assertEquals(1.5f, photoItem.getImageScale(), 0f);
        assertEquals(55f, photoItem.getOpacity(), 0f);
        assertEquals(true, photoItem.getLocked());
        assertEquals("#ff0000", photoItem.getStrokeColorHexCode());
        EditorViewItemData.EditorViewShapeItemData shapeItem =
                (EditorViewItemData.EditorViewShapeItemData) loaded.getEditorViewItemDataList().get(2);
        // copy uses the loaded id and every other field from the original shape, so equals checks
        // all shape properties while allowing the id to change on load.
        assertEquals(shape.copy(shapeItem.getId(), shape.getOpacity(), shape.getLocked(), shape.getShapeType(), shape.getShapeWidth(),
                shape.getShapeHeight(), shape.getCropWidth(), shape.getCropHeight(), shape.getShapeStrokeWidth(),
                shape.getShapeFillColorHex(), shape.getShapeStrokeColorHex(), shape.getShapeCornerRadius(),
                shape.getTranslateX(), shape.getTranslateY(), shape.getRotate()), shapeItem);
    }
}

/*
 * Covers the editor's view model and the EditorView canvas without the rest of the UI: layer
 * reordering, the alpha of half-opacity items in a render, zooming a background picture, resolving
 * a missing media Uri, saving a render to the device, and save and exit. Helper builders make a
 * project of a background item followed by 100x100 solid image items, a view model seeded with an
 * AllChanged state, and a 632x432 canvas laid out before its data is set. The save paths run their
 * coroutine objects under runBlocking against an in-memory ProjectRepository that records updates
 * and throws on any other call.
 */
package com.bramerel.editor.evtenex.ui.main.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import app.editor.itemdrawer.BackgroundEditingModeResolver;
import app.imageloader.BitmapUtils;
import app.runtime.EditorHelper;
import app.editor.ProjectDataMapper;
import app.imageexport.FileUriProvider;
import app.preview.PreviewImageFileCreator;
import app.projects.ProjectRepository;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import kotlin.coroutines.Continuation;
import app.saver2.CacheFileBitmapSaver;
import app.share.SaveToDeviceCoroutine;
import app.exit.dialog.NavigationEvent;
import app.exit.dialog.SaveAndExitCoroutine;
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialogViewModel;
import java.io.File;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel;
import sharing.ShareHelper;
import com.bramerel.editor.base_model.BlendMode;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewBackgroundModel;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import com.bramerel.editor.feature_media_selection.MediaSelectionViewModelTest;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode;
import editingmode.EditingModeStore;
import editorcanvas.ItemEventListener;
import editor.callbacks.EditorViewChange;
import history.EditorHistory;
import imagesource.ImageRepository;
import itemdrawer.Editable2;
import itemselection.ItemSelection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The editor's view model and canvas: layer order, saving to the device, save and exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCanvasJobsTest {

    private static EditorViewItemData image(int id, int color) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Each call fills a new bitmap with the colour, so items never share pixels.
        bitmap.eraseColor(color);
        return new EditorViewItemData.EditorViewImageItemData(id, null, bitmap, CropType.CUSTOM, 100f, 100f, 50f, 50f, 0f,
                0, 0, 0, 0, 1f, 50f, 50f, 0f, false, false, null, null, null, null, null, "#000000", 0f, 100f, false);
    }

    private static EditorViewData project(EditorViewItemData... items) {
        ArrayList<EditorViewItemData> list = new ArrayList<>();
        // The background always takes id 1 and the first slot, so items passed in use other ids.
        list.add(new EditorViewItemData.EditorViewBackgroundItemData(1, 100f, false, new EditorViewBackgroundModel.None()));
        list.addAll(Arrays.asList(items));
        // A 300x200 project with id "p1" and the first ProjectType constant.
        return new EditorViewData("p1", 300f, 200f, ProjectType.values()[0], false, list);
    }

    private static EditorViewModel viewModel(EditorViewData data) {
        EditorViewModel model = new EditorViewModel(new ImageRepository(RuntimeEnvironment.getApplication()), new BitmapUtils(),
                new EditorHistory(), new EditorHelper(), new BitmapUtils(), new ItemSelection(),
                new EditingModeStore(Collections.singletonList(new BackgroundEditingModeResolver())));
        // Seeding with AllChanged gives the model its data before any edit method is called.
        model.getEditingStateLiveData().setValue(new EditorViewChange.AllChanged(data));
        return model;
    }

    private static EditorView canvas(EditorViewData data) {
        EditorView view = new EditorView(RuntimeEnvironment.getApplication(), null);
        // Measuring and laying out first means the view already has its size when the project data
        // arrives.
        view.measure(View.MeasureSpec.makeMeasureSpec(632, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(432, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 632, 432);
        view.setTemplateData(data);
        return view;
    }

    private static List<Integer> drawOrder(EditorView view) {
        List<Integer> ids = new ArrayList<>();
        // Ids are collected in getItemDrawers order, which the test treats as the order the canvas
        // draws in.
        for (Editable2 drawer : view.getItemDrawers()) ids.add(drawer.getItemId());
        return ids;
    }

    @Test
    public void aLayerReorderChangesTheOrderTheCanvasDrawsItemsIn() {
        EditorViewModel model = viewModel(project(image(2, Color.RED), image(3, Color.BLUE)));

        // The new order keeps the background id 1 first and swaps the two images.
        model.reorderItems(Arrays.asList(1, 3, 2));

        EditorViewChange change = model.getEditingStateLive().getValue();
        assertTrue(change instanceof EditorViewChange.ItemPositionChanged);
        assertEquals(Arrays.asList(1, 3, 2), ((EditorViewChange.ItemPositionChanged) change).getItemIdList());
        // subList(1, 3) skips the background drawer and compares only the two images.
        assertEquals(Arrays.asList(3, 2), drawOrder(canvas(change.getEditorViewData())).subList(1, 3));
    }

    private static int maxAlpha(Bitmap picture) {
        // Scans every pixel, so the cost grows with width times height.
        int max = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                max = Math.max(max, Color.alpha(picture.getPixel(x, y)));
            }
        }
        return max;
    }

    @Test
    public void anImageAStickerAndAnOverlayAtHalfOpacityAreDrawnAtHalfAlpha() {
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // All three item kinds reuse id 2, and each is rendered in a project of its own.
        EditorViewItemData[] items = {image(2, Color.RED).clone(50f),
                new EditorViewItemData.EditorViewStickerItemData(2, "s", "s.png", "s.png", red, 100f, 100f, 50f, 50f, 0f,
                        CropType.CUSTOM, 0, 0, 0, 0, 1f, 50f, 50f, 0f, false, false, BlendMode.NORMAL, 50f, false),
                new EditorViewItemData.EditorViewOverlayItemData(2, "o", "o.png", "o.png", red, 100f, 100f, 50f, 50f, 0f,
                        CropType.CUSTOM, 0, 0, 0, 0, 1f, 50f, 50f, 0f, false, false, BlendMode.NORMAL, 50f, false)};
        for (EditorViewItemData item : items) {
            // Half of 255 is 127.5; a delta of 1 accepts anything from 126 to 128, whichever way
            // rounding falls.
            assertEquals(item.getClass().getSimpleName(), 127, maxAlpha((Bitmap) canvas(project(item)).renderToBitmap()), 1);
        }
    }

    @Test
    public void aBackgroundPictureZoomedOutAboutOneSideStillCoversTheFrame() {
        // The picture is 300x200, exactly the size of the project.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        ArrayList<EditorViewItemData> list = new ArrayList<>();
        list.add(new EditorViewItemData.EditorViewBackgroundItemData(1, 100f, false,
                new EditorViewBackgroundModel.Image("b", "b.png", "b.png", picture, null, null, null, 1f, 0f, 0f)));
        EditorView view = new EditorView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(632, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(432, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 632, 432);
        // Set before the data arrives, so item 1 already has this editing mode when its drawer is
        // created.
        view.editingModes = Collections.singletonMap(1, ItemDrawerEditingMode.ItemRefresh.Whole.INSTANCE);
        List<EditorViewItemData> changed = new ArrayList<>();
        // The commit reports the edited background through onItemChanged, which this listener
        // records.
        view.setEditorListener(new ItemEventListener() {
            @Override public void onItemChanged(EditorViewItemData itemData) { changed.add(itemData); }
            @Override public void onItemReplaced(int position, ItemDrawerEditingMode itemData) { }
        });
        view.setTemplateData(new EditorViewData("p1", 300f, 200f, ProjectType.values()[0], false, list));
        Editable2 background = view.getItemDrawers().get(0);
        RectF frame = new RectF();
        // The drawer's rect mapped through its matrix gives the frame in view coordinates.
        background.getItemMatrix().mapRect(frame, background.getItemRect());

        // A pinch out about the middle, then a pinch in about the right edge
        background.scale(2f, frame.centerX(), frame.centerY());
        // 2 times 0.6 gives the 1.2 scale asserted below; shrinking about the right edge pulls the
        // left edge rightwards, so the check on translateX is that it still sits at or left of 0
        // and the frame stays covered.
        background.scale(0.6f, frame.right, frame.centerY());
        background.commit(true);

        EditorViewBackgroundModel.Image zoomed = (EditorViewBackgroundModel.Image)
                ((EditorViewItemData.EditorViewBackgroundItemData) changed.get(0)).getEditorViewBackgroundModel();
        assertEquals(1.2f, zoomed.getImageScale(), 0.01f);
        assertTrue("left edge at " + zoomed.getImageTranslateX(), zoomed.getImageTranslateX() <= 0f);
    }

    @Test
    public void aPickedImageThatIsGoneResolvesToNoPath() throws Exception {
        // The media provider from another test stands in under the MediaStore authority.
        Robolectric.setupContentProvider(MediaSelectionViewModelTest.MediaProvider.class, MediaStore.AUTHORITY);
        // Id 404 is never inserted into that provider.
        Uri gone = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 404);

        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new ImageRepository(RuntimeEnvironment.getApplication()).resolvePath(gone, continuation)));
    }

    /** The project store; it records what is saved. */
    private static ProjectRepository projects(List<ProjectItemEntity> saved) {
        // An in-memory repository: only updateProject is expected, and every other call fails the
        // test at once.
        return new ProjectRepository() {
            @Override public kotlinx.coroutines.flow.Flow<List<ProjectItemEntity>> observeProjects() { throw new AssertionError(); }
            @Override public Object getProject(String id, Continuation<? super ProjectItemEntity> c) { throw new AssertionError(); }
            @Override public Object renameProject(String id, String name, Continuation<? super kotlin.Unit> c) { throw new AssertionError(); }
            // Records the project and returns Unit, completing as a suspend function without ever
            // suspending.
            @Override public Object updateProject(ProjectItemEntity project, Continuation<? super kotlin.Unit> c) { saved.add(project); return kotlin.Unit.INSTANCE; }
            @Override public Object deleteProject(String id, Continuation<? super kotlin.Unit> c) { throw new AssertionError(); }
        };
    }

    @Test
    public void saveToDeviceWritesAPngOfTheCanvasSize() throws Exception {
        EditorViewData data = project(image(2, Color.RED));
        BitmapUtils bitmaps = new BitmapUtils();
        CacheFileBitmapSaver saver = new CacheFileBitmapSaver(bitmaps);
        EditorShareOptionsDialogViewModel share = new EditorShareOptionsDialogViewModel(
                new ProjectDataMapper(RuntimeEnvironment.getApplication()),
                new PreviewImageFileCreator(new FileUriProvider(RuntimeEnvironment.getApplication()), saver),
                projects(new ArrayList<>()), new ShareHelper(RuntimeEnvironment.getApplication(), saver));
        // The view model's preview is a real render of the same project before the save runs.
        share.previewBitmap = (Bitmap) canvas(data).renderToBitmap();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new SaveToDeviceCoroutine(share, data).run(continuation));

        // The saved file is read back and only its header decoded: inJustDecodeBounds fills in the
        // type and size without allocating pixels.
        byte[] png = java.nio.file.Files.readAllBytes(share.shareFile.toPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(png, 0, png.length, bounds);
        assertEquals("image/png", bounds.outMimeType);
        // 300x200 is the project's size, not the 632x432 view it was rendered on.
        assertEquals(300, bounds.outWidth);
        assertEquals(200, bounds.outHeight);
    }

    @Test
    public void saveAndExitStoresTheProjectWithItsItemsAndLeavesTheEditor() throws Exception {
        EditorViewData data = project(image(2, Color.RED), image(3, Color.BLUE));
        List<ProjectItemEntity> saved = new ArrayList<>();
        CacheFileBitmapSaver saver = new CacheFileBitmapSaver(new BitmapUtils());
        SaveAndExitDialogViewModel exit = new SaveAndExitDialogViewModel(new ProjectDataMapper(RuntimeEnvironment.getApplication()),
                new PreviewImageFileCreator(new FileUriProvider(RuntimeEnvironment.getApplication()), saver), projects(saved));
        exit.previewBitmap = (Bitmap) canvas(data).renderToBitmap();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new SaveAndExitCoroutine(exit, data).run(continuation));

        assertEquals(1, saved.size());
        assertEquals("p1", saved.get(0).getProjectId());
        // Three entities: the background and both images.
        assertEquals(3, saved.get(0).getProjectViewItemEntityList().size());
        // The preview Uri is read as a file path, and the file must hold some bytes.
        assertTrue(new File(saved.get(0).getProjectPreviewUri()).length() > 0);
        // After saving, exitState holds NavigateToEditor(true).
        assertEquals(new NavigationEvent.NavigateToEditor(true), exit.exitState.getValue());
    }
}

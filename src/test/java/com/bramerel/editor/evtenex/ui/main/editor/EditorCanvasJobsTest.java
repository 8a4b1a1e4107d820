package com.bramerel.editor.evtenex.ui.main.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import app.editor.itemdrawer.BackgroundEditingModeResolver;
import app.imageloader.BitmapUtils;
import app.runtime.EditorHelper;
import app.saver.model.ImageFileExtension;
import app.saver.model.SaveResult;
import app.saver2.CacheFileBitmapSaver;
import app.saver2.CacheFileBitmapSaverRequest;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewBackgroundModel;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import editingmode.EditingModeStore;
import editor.callbacks.EditorViewChange;
import history.EditorHistory;
import imagesource.ImageRepository;
import itemdrawer.Editable2;
import itemselection.ItemSelection;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The editor's view model and canvas: layer order and export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCanvasJobsTest {

    private static EditorViewItemData image(int id, int color) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new EditorViewItemData.EditorViewImageItemData(id, null, bitmap, CropType.CUSTOM, 100f, 100f, 50f, 50f, 0f,
                0, 0, 0, 0, 1f, 50f, 50f, 0f, false, false, null, null, null, null, null, "#000000", 0f, 100f, false);
    }

    private static EditorViewData project(EditorViewItemData... items) {
        ArrayList<EditorViewItemData> list = new ArrayList<>();
        list.add(new EditorViewItemData.EditorViewBackgroundItemData(1, 100f, false, new EditorViewBackgroundModel.None()));
        list.addAll(Arrays.asList(items));
        return new EditorViewData("p1", 300f, 200f, ProjectType.values()[0], false, list);
    }

    private static EditorViewModel viewModel(EditorViewData data) {
        EditorViewModel model = new EditorViewModel(new ImageRepository(RuntimeEnvironment.getApplication()), new BitmapUtils(),
                new EditorHistory(), new EditorHelper(), new BitmapUtils(), new ItemSelection(),
                new EditingModeStore(Collections.singletonList(new BackgroundEditingModeResolver())));
        model.getEditingStateLiveData().setValue(new EditorViewChange.AllChanged(data));
        return model;
    }

    private static EditorView canvas(EditorViewData data) {
        EditorView view = new EditorView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(632, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(432, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 632, 432);
        view.setTemplateData(data);
        return view;
    }

    private static List<Integer> drawOrder(EditorView view) {
        List<Integer> ids = new ArrayList<>();
        for (Editable2 drawer : view.getItemDrawers()) ids.add(drawer.getItemId());
        return ids;
    }

    @Test
    public void aLayerReorderChangesTheOrderTheCanvasDrawsItemsIn() {
        EditorViewModel model = viewModel(project(image(2, Color.RED), image(3, Color.BLUE)));

        model.reorderItems(Arrays.asList(1, 3, 2));

        EditorViewChange change = model.getEditingStateLive().getValue();
        assertTrue(change instanceof EditorViewChange.ItemPositionChanged);
        assertEquals(Arrays.asList(1, 3, 2), ((EditorViewChange.ItemPositionChanged) change).getItemIdList());
        assertEquals(Arrays.asList(3, 2), drawOrder(canvas(change.getEditorViewData())).subList(1, 3));
    }

    @Test
    public void exportWritesAPngOfTheCanvasSize() throws Exception {
        EditorView view = canvas(project(image(2, Color.RED)));
        Bitmap rendered = (Bitmap) view.renderToBitmap();
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export/canvas.png");

        SaveResult result = (SaveResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new CacheFileBitmapSaver(new BitmapUtils()).save(
                        new CacheFileBitmapSaverRequest(out, rendered, 0f, ImageFileExtension.PNG, false, 100), continuation));

        assertTrue(result instanceof SaveResult.Success);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        byte[] png = java.nio.file.Files.readAllBytes(out.toPath());
        BitmapFactory.decodeByteArray(png, 0, png.length, bounds);
        assertEquals("image/png", bounds.outMimeType);
        assertEquals(300, bounds.outWidth);
        assertEquals(200, bounds.outHeight);
    }
}

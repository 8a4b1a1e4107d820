package com.bramerel.editor.evtenex.ui.main.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import itemdrawer.Editable2;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ControllersBaseBinding;
import app.databinding2.ShadowControlsBinding;
import com.bramerel.editor.base_model.EditorViewAdjustModel;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.feature_images.DataImageSelectionFragment;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import com.bramerel.editor.feature_media_selection.MediaSelectionViewModelTest;
import contentserver.ContentServer;
import java.io.File;
import java.io.FileOutputStream;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The editor's panels as a user reaches them from the main screen: a new blank project, a text added
 * through the text edit screen or a gallery image through the image menu, the item's edit menu, a
 * panel's control; the toolbar's share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPanelsJobsTest {

    private MainActivity main;
    private EditorFragment editor;

    @Before
    public void openEditor() throws Exception {
        ContentServer.start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonCreateProject).performClick();
        waitFor("the project sizes", () -> (View) main.findViewById(R.id.buttonApply)).performClick();
        editor = waitFor("the editor", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof EditorFragment && ((EditorFragment) shown).getEditorViewModel().isInitialized
                    ? (EditorFragment) shown : null;
        });
    }

    @After
    public void stopContentServer() {
        ContentServer.stop();
    }

    @Test
    public void anOpacityChangeReachesTheTextItem() throws Exception {
        EditorViewItemData text = addText("Hello");
        assertEquals(100f, text.getOpacity(), 0f);
        click(R.id.layoutOpacity);
        drag(controllers().opacityController.getBinding().seekBar, 40);
        assertEquals(40f, item(text.getId()).getOpacity(), 0f);
    }

    @Test
    public void textAtAnOpacityIsDrawnAtThatAlphaAlsoAfterThePaywall() throws Exception {
        EditorViewItemData text = addText("Hello");
        // out to the paywall (a pro font) and back
        click(R.id.layoutFont);
        tapRow(controllers().fontController.getBinding().fontsRecycler, 1);
        waitFor("the paywall", () -> main.getNavController().getCurrentDestination().getId() == R.id.subscriptionFragment ? true : null);
        main.getOnBackPressedDispatcher().onBackPressed();
        editor = waitFor("the editor", () -> main.getNavController().getCurrentDestination().getId() == R.id.editorFragment
                ? (EditorFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                        .getChildFragmentManager().getPrimaryNavigationFragment() : null);
        tapItem(text.getId());
        click(R.id.layoutOpacity);
        drag(controllers().opacityController.getBinding().seekBar, 40);
        assertEquals(102, maxAlpha());
        drag(controllers().opacityController.getBinding().seekBar, 60);
        assertEquals(153, maxAlpha());
    }

    @Test
    public void textShadowControlsSetTheirOwnShadowFieldsAndTheCanvasDrawsTheShadow() throws Exception {
        EditorViewItemData.EditorViewTextItemData text = (EditorViewItemData.EditorViewTextItemData) addText("Hello");
        long plain = ink();
        click(R.id.layoutTextShadow);
        ShadowControlsBinding bars = controllers().textShadowController.getBinding().positionController.getBinding();
        drag(bars.directionSeekBar, 30);
        drag(bars.offsetSeekBar, 50); // straight down
        drag(bars.blurSeekBar, 60);
        drag(bars.transparencySeekBar, 90);
        controllers().textShadowController.getBinding().tabLayout.getTabAt(1).select();
        RecyclerView colors = first(controllers().textShadowController.getBinding().colorController, RecyclerView.class);
        tapRow(colors, 3);
        EditorViewItemData.EditorViewTextItemData shadowed = (EditorViewItemData.EditorViewTextItemData) item(text.getId());
        assertEquals(30f, shadowed.getShadowOffset(), 0f);
        assertEquals(50f, shadowed.getShadowDirection(), 0f);
        assertEquals(60f, shadowed.getShadowBlur(), 0f);
        assertEquals(90f, shadowed.getShadowAlpha(), 0f);
        assertEquals(100f, shadowed.getOpacity(), 0f);
        assertEquals(text.getTextColorHexCode(), shadowed.getTextColorHexCode());
        assertNotEquals(text.getShadowColorHexCode(), shadowed.getShadowColorHexCode());
        assertTrue(ink() > plain);
    }

    @Test
    public void aShapeStrokeColourReachesTheStrokeAndLeavesTheFill() throws Exception {
        click(R.id.layoutShapes);
        waitFor("the shapes", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = shown instanceof EditorFragment ? null : first(shown.getView(), RecyclerView.class);
            return list != null && list.getChildCount() > 0 ? list : null;
        }).getChildAt(0).performClick();
        EditorViewItemData.EditorViewShapeItemData shape = waitFor("the shape item", () -> last(EditorViewItemData.EditorViewShapeItemData.class));
        click(R.id.layoutShapeStroke);
        controllers().shapeStrokeController.getBinding().getTabLayout().getTabAt(1).select();
        tapRow(first(controllers().shapeStrokeController, RecyclerView.class), 3);
        EditorViewItemData.EditorViewShapeItemData stroked = (EditorViewItemData.EditorViewShapeItemData) item(shape.getId());
        assertNotEquals(shape.getShapeStrokeColorHex(), stroked.getShapeStrokeColorHex());
        assertEquals(shape.getShapeFillColorHex(), stroked.getShapeFillColorHex());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void atAPhonesSizeTheCanvasKeepsItsRoomWithAnItemSelected() throws Exception {
        addText("Hello");
        View canvas = editor.getBinding().editorView;
        int screen = canvas.getRootView().getHeight();
        assertTrue(canvas.getHeight() + " of " + screen, canvas.getHeight() >= screen / 2);
    }

    @Test
    public void aProFontPickedByAnUnpaidUserOpensThePaywallAndLeavesTheFont() throws Exception {
        EditorViewItemData.EditorViewTextItemData text = (EditorViewItemData.EditorViewTextItemData) addText("Hello");
        click(R.id.layoutFont);
        RecyclerView fonts = controllers().fontController.getBinding().fontsRecycler;
        tapRow(fonts, 1); // Lobster, a pro font
        waitFor("the paywall", () -> main.getNavController().getCurrentDestination().getId() == R.id.subscriptionFragment ? true : null);
        assertEquals(text.getTextFontItemId(), ((EditorViewItemData.EditorViewTextItemData) item(text.getId())).getTextFontItemId());
    }

    @Test
    public void shareOnMoreAppsHandsThePngToTheChooserThroughTheFileProvider() throws Exception {
        // the device's chooser
        Shadows.shadowOf(main.getPackageManager()).addActivityIfNotPresent(new ComponentName("android", "Chooser"));
        IntentFilter chooses = new IntentFilter(Intent.ACTION_CHOOSER);
        chooses.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(main.getPackageManager()).addIntentFilterForActivity(new ComponentName("android", "Chooser"), chooses);
        click(R.id.buttonShare);
        click(R.id.layoutMoreApps);
        Intent chooser = waitFor("the chooser", () -> Shadows.shadowOf(main).getNextStartedActivity());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bramerel.editor.evtenex.fileprovider", png.getAuthority());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (java.io.InputStream in = main.getContentResolver().openInputStream(png)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        EditorViewData project = editor.getEditorViewModel().getEditorViewData();
        assertEquals((int) project.getProjectWidth(), bounds.outWidth);
        assertEquals((int) project.getProjectHeight(), bounds.outHeight);
    }

    /**
     * Robolectric has no OpenGL ES: the GPU here hands back the source as its render and keeps the
     * filters it was given and the bitmap it returned.
     */
    @Implements(GPUImage.class)
    public static class TestGpu {
        static List<GPUImageFilter> filters = List.of();
        static Bitmap rendered;
        @RealObject GPUImage gpu;

        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap source) {
            filters = ((GPUImageFilterGroup) ReflectionHelpers.getField(gpu, "filter")).getFilters();
            rendered = source.copy(Bitmap.Config.ARGB_8888, false);
            return rendered;
        }

        /** A field of the last render's filter of that type, or null. */
        static Object field(Class<? extends GPUImageFilter> type, String name) {
            for (GPUImageFilter filter : filters) {
                if (type.isInstance(filter)) {
                    return ReflectionHelpers.getField(filter, name);
                }
            }
            return null;
        }
    }

    @Test
    @Config(shadows = TestGpu.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
    public void aFilterIntensityReachesTheImageItem() throws Exception {
        EditorViewItemData.EditorViewImageItemData image = addGalleryImage();
        click(R.id.layoutFilters);
        RecyclerView filters = controllers().filterController.getBinding().filterList;
        tapRow(filters, 1); // Warm, a free look-up filter
        waitFor("the filtered image", () -> ((EditorViewItemData.EditorViewImageItemData) item(image.getId())).getFilteredBitmap());
        tapRow(filters, 1); // the selected filter again opens its intensity
        drag(controllers().filterController.getBinding().seekBar, 40);
        EditorViewItemData.EditorViewImageItemData filtered = rendered(image, GPUImageLookupFilter.class, "intensity", 0.4f);
        assertEquals(0.4f, filtered.getFilterModel().getFilterModelRangeMetadata().getCurrentSelectedValue(), 0f);
    }

    @Test
    @Config(shadows = TestGpu.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
    public void aBrightnessAdjustmentReachesTheImageItem() throws Exception {
        EditorViewItemData.EditorViewImageItemData image = addGalleryImage();
        click(R.id.layoutAdjust);
        RecyclerView adjustments = controllers().adjustController.binding.adjustItemsList;
        // brightness, -0.5 to 0.5 around 0: three quarters of the bar is 0.25
        drag(first(waitFor("the brightness row", () -> adjustments.findViewHolderForAdapterPosition(0)).itemView, SeekBar.class), 75);
        EditorViewItemData.EditorViewImageItemData adjusted = rendered(image, GPUImageBrightnessFilter.class, "brightness", 0.25f);
        assertEquals(1, adjusted.getAdjustModelList().size());
        assertEquals(0.25f, ((EditorViewAdjustModel.BrightnessAdjustModel) adjusted.getAdjustModelList().get(0)).getBrightnessProgress(), 0f);
    }

    @Test
    public void anImageStrokeWidthReachesTheImageItem() throws Exception {
        EditorViewItemData.EditorViewImageItemData image = addGalleryImage();
        click(R.id.layoutImageStroke);
        drag(first(controllers().imageStrokeController.binding.widthController, SeekBar.class), 30);
        assertEquals(30f, ((EditorViewItemData.EditorViewImageItemData) item(image.getId())).getStrokeWidth(), 0f);
    }

    @Test
    public void removingTheBackgroundCutsTheImageItemOut() throws Exception {
        EditorViewItemData.EditorViewImageItemData image = addGalleryImage();
        click(R.id.layoutSegmentation);
        click(R.id.removeButton);
        Bitmap cutOut = waitFor("the cut-out", () -> ((EditorViewItemData.EditorViewImageItemData) item(image.getId())).getSegmentedBitmap());
        assertEquals(60, cutOut.getWidth());
        assertEquals(40, cutOut.getHeight());
    }

    /** The image item once the GPU has rendered it with that value in that filter. */
    private EditorViewItemData.EditorViewImageItemData rendered(EditorViewItemData.EditorViewImageItemData image,
            Class<? extends GPUImageFilter> filter, String field, float value) throws Exception {
        return waitFor("the image rendered with " + filter.getSimpleName() + " " + value, () -> {
            EditorViewItemData.EditorViewImageItemData now = (EditorViewItemData.EditorViewImageItemData) item(image.getId());
            return Float.valueOf(value).equals(TestGpu.field(filter, field)) && now.getFilteredBitmap() == TestGpu.rendered ? now : null;
        });
    }

    /** A photo put in the device's gallery, picked through the editor's image menu, its first crop applied. */
    private EditorViewItemData.EditorViewImageItemData addGalleryImage() throws Exception {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        Shadows.shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        putPhotoInGallery(main);
        click(R.id.layoutImage);
        waitFor("the gallery", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = shown instanceof DataImageSelectionFragment ? first(shown.getView(), RecyclerView.class) : null;
            return list != null && list.getChildCount() > 0 ? list : null;
        }).getChildAt(0).performClick();
        EditorViewItemData.EditorViewImageItemData image = waitFor("the image item", () -> last(EditorViewItemData.EditorViewImageItemData.class));
        controllers().cropController.getBinding().topLayout.performClick();
        idle();
        return image;
    }

    /** The highest alpha on the canvas as it renders. */
    private int maxAlpha() {
        Bitmap canvas = editor.getBinding().editorView.renderToBitmap();
        int max = 0;
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                max = Math.max(max, Color.alpha(canvas.getPixel(x, y)));
            }
        }
        return max;
    }

    /** A tap on the canvas in the middle of that item. */
    private void tapItem(int id) {
        EditorView canvas = editor.getBinding().editorView;
        for (Editable2 drawer : canvas.getItemDrawers()) {
            if (drawer.getItemId() == id) {
                RectF box = new RectF();
                drawer.getItemMatrix().mapRect(box, drawer.getItemRect());
                long now = SystemClock.uptimeMillis();
                canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY(), 0));
                canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, box.centerX(), box.centerY(), 0));
            }
        }
        idle();
    }

    /** The sum of the alphas on the canvas as it renders. */
    private long ink() {
        Bitmap canvas = editor.getBinding().editorView.renderToBitmap();
        long sum = 0;
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                sum += Color.alpha(canvas.getPixel(x, y));
            }
        }
        return sum;
    }

    /** A 60x40 blue photo in the device's gallery. */
    public static void putPhotoInGallery(Context context) throws Exception {
        Robolectric.setupContentProvider(MediaSelectionViewModelTest.MediaProvider.class, MediaStore.AUTHORITY);
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap pixels = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        pixels.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            pixels.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        row.put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L);
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The first shown view of that type in the tree. */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T inner = first(((ViewGroup) view).getChildAt(i), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private ControllersBaseBinding controllers() {
        return editor.getBinding().mainBottomController.getBinding();
    }

    private EditorViewItemData item(int id) {
        for (EditorViewItemData item : editor.getEditorViewModel().getEditorViewData().getEditorViewItemDataList()) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    private <T extends EditorViewItemData> T last(Class<T> type) {
        List<EditorViewItemData> items = editor.getEditorViewModel().getEditorViewData().getEditorViewItemDataList();
        EditorViewItemData last = items.get(items.size() - 1);
        return type.isInstance(last) ? type.cast(last) : null;
    }

    /** A user's drag: the bar's listener hears the progress as coming from the user. */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        idle();
    }

    private static void tapRow(RecyclerView list, int position) throws Exception {
        waitFor("row " + position, () -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            return row != null ? row.itemView : null;
        }).performClick();
        idle();
    }

    private EditorViewItemData addText(String words) throws Exception {
        click(R.id.layoutText);
        EditText field = waitFor("the text edit screen", () -> (EditText) find(R.id.editText));
        field.setText(words);
        click(R.id.doneButton);
        return waitFor("the text item", () -> last(EditorViewItemData.EditorViewTextItemData.class));
    }

    private void click(int id) throws Exception {
        waitFor("view " + main.getResources().getResourceEntryName(id), () -> find(id)).performClick();
        idle();
    }

    /** A view in the activity or in a dialog fragment's window. */
    private View find(int id) {
        View view = main.findViewById(id);
        if (view != null && view.isShown()) {
            return view;
        }
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.getView() != null) {
                View inner = fragment.getView().findViewById(id);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static <T> T waitFor(String what, Supplier<T> found) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("did not show " + what);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
}

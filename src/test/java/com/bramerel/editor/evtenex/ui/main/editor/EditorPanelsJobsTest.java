/*
 * Drives the whole app under Robolectric the way a user would. Before each test MainActivity
 * creates a blank project and waits until the EditorFragment's view model is initialised; tests
 * then click menus, drag seek bars and tap rows, and read results back from the view model's item
 * list or from canvas renders. Everything is polled through waitFor, which idles the main looper
 * and retries until a value shows, so navigation, coroutines and image loads can finish. Fonts
 * come from a local ContentServer that runs for each test, the TestGpu shadow replaces GPU
 * rendering where filters are checked, and gallery images come from a media provider filled by
 * putPhotoInGallery.
 */
package com.bramerel.editor.evtenex.ui.main.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.graphics.drawable.GradientDrawable;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Suspend;
import app.di.AppComponent;
import app.projects.ProjectRepository;
import com.bramerel.editor.evtenex.EvtenexApplication;
import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment;
import editor.view.BackgroundView;

import app.databinding2.ColorItemBinding2;
import app.databinding2.ControllersBaseBinding;
import com.bramerel.editor.base_model.CropType;
import app.databinding2.ShadowControlsBinding;
import com.bramerel.editor.base_model.EditorViewAdjustModel;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecorner.ShapeCornerControllerView;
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
import com.bramerel.editor.data_colors.datasource.local.history.model.HistoryColorItemEntity;
import colorhistory.ColorHistoryDataSource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
    /**
     * Replaced whenever navigation builds a new EditorFragment, as after the paywall, so helpers
     * always read the current one.
     */
    private EditorFragment editor;

    @Before
    public void openEditor() throws Exception {
        // Started before the activity so that requests made while the editor opens can reach it.
        ContentServer.start();
        // Granted up front so no permission request stands in the way of the gallery or the
        // download.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // FileProvider keeps an authority's roots for the whole run; each test has its own files' folders.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Creating a project leads to the project sizes screen, whose Apply opens the editor.
        main.findViewById(R.id.buttonCreateProject).performClick();
        waitFor("the project sizes", () -> (View) main.findViewById(R.id.buttonApply)).performClick();
        editor = waitFor("the editor", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            // A fragment counts as ready only once its view model reports isInitialized; returning
            // null keeps waitFor polling.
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
        // A new text item starts fully opaque.
        EditorViewItemData text = addText("Hello");
        assertEquals(100f, text.getOpacity(), 0f);
        click(R.id.layoutOpacity);
        drag(controllers().opacityController.getBinding().seekBar, 40);
        // The value is read back from the view model's item list, not from the bar.
        assertEquals(40f, item(text.getId()).getOpacity(), 0f);
    }

    @Test
    public void textAtAnOpacityIsDrawnAtThatAlphaAlsoAfterThePaywall() throws Exception {
        EditorViewItemData text = addText("Hello");
        // out to the paywall (a pro font) and back
        click(R.id.layoutFont);
        // Row 1 of the font list is a pro font, which sends an unpaid user to the paywall.
        tapRow(controllers().fontController.getBinding().fontsRecycler, 1);
        waitFor("the paywall", () -> main.getNavController().getCurrentDestination().getId() == R.id.subscriptionFragment ? true : null);
        main.getOnBackPressedDispatcher().onBackPressed();
        // Going back builds a new EditorFragment, so the field is replaced before any later helper
        // reads it.
        editor = waitFor("the editor", () -> main.getNavController().getCurrentDestination().getId() == R.id.editorFragment
                ? (EditorFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                        .getChildFragmentManager().getPrimaryNavigationFragment() : null);
        // The text is selected again by tapping the centre of its box on the canvas.
        tapItem(text.getId());
        click(R.id.layoutOpacity);
        drag(controllers().opacityController.getBinding().seekBar, 40);
        // 40% of 255 is 102 and 60% is 153, so the highest alpha in the render tracks the opacity
        // set on the bar.
        assertEquals(102, maxAlpha());
        drag(controllers().opacityController.getBinding().seekBar, 60);
        assertEquals(153, maxAlpha());
    }

    @Test
    public void textShadowControlsSetTheirOwnShadowFieldsAndTheCanvasDrawsTheShadow() throws Exception {
        EditorViewItemData.EditorViewTextItemData text = (EditorViewItemData.EditorViewTextItemData) addText("Hello");
        // The total alpha before any shadow, to compare with afterwards.
        long plain = ink();
        click(R.id.layoutTextShadow);
        ShadowControlsBinding bars = controllers().textShadowController.getBinding().positionController.getBinding();
        drag(bars.directionSeekBar, 30);
        drag(bars.offsetSeekBar, 50); // straight down
        drag(bars.blurSeekBar, 60);
        drag(bars.transparencySeekBar, 90);
        // The second tab holds the shadow's colour list.
        controllers().textShadowController.getBinding().tabLayout.getTabAt(1).select();
        RecyclerView colors = first(controllers().textShadowController.getBinding().colorController, RecyclerView.class);
        // Row 3 is picked, a colour other than the shadow's starting one.
        tapRow(colors, 3);
        EditorViewItemData.EditorViewTextItemData shadowed = (EditorViewItemData.EditorViewTextItemData) item(text.getId());
        // The direction bar's 30 lands in shadowOffset and the offset bar's 50 in shadowDirection.
        assertEquals(30f, shadowed.getShadowOffset(), 0f);
        assertEquals(50f, shadowed.getShadowDirection(), 0f);
        // Each bar's label names the field it set.
        assertEquals(main.getString(R.string.text_item_shadow_offset), label(bars.directionSeekBar));
        assertEquals(main.getString(R.string.text_item_shadow_direction), label(bars.offsetSeekBar));
        assertEquals(60f, shadowed.getShadowBlur(), 0f);
        assertEquals(90f, shadowed.getShadowAlpha(), 0f);
        // Opacity and text colour stay as they were; only the shadow colour moves.
        assertEquals(100f, shadowed.getOpacity(), 0f);
        assertEquals(text.getTextColorHexCode(), shadowed.getTextColorHexCode());
        assertNotEquals(text.getShadowColorHexCode(), shadowed.getShadowColorHexCode());
        // A drawn shadow adds alpha, so the sum over the render grows.
        assertTrue(ink() > plain);
    }

    private static String label(SeekBar bar) {
        // Reads the first child of the bar's parent, so it works only where the label sits first
        // beside the bar.
        return ((TextView) ((ViewGroup) bar.getParent()).getChildAt(0)).getText().toString();
    }

    @Test
    public void aShapeStrokeColourReachesTheStrokeAndLeavesTheFill() throws Exception {
        click(R.id.layoutShapes);
        // Waits for the shape picker's list, which is shown once the editor is no longer the
        // primary fragment.
        waitFor("the shapes", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            // While the editor is still primary the picker is not up yet, so null keeps polling.
            RecyclerView list = shown instanceof EditorFragment ? null : first(shown.getView(), RecyclerView.class);
            return list != null && list.getChildCount() > 0 ? list : null;
        }).getChildAt(0).performClick();
        // A new item is always added last, so the shape is the last entry once it exists.
        EditorViewItemData.EditorViewShapeItemData shape = waitFor("the shape item", () -> last(EditorViewItemData.EditorViewShapeItemData.class));
        click(R.id.layoutShapeStroke);
        // The second tab holds the stroke colours.
        controllers().shapeStrokeController.getBinding().getTabLayout().getTabAt(1).select();
        tapRow(first(controllers().shapeStrokeController, RecyclerView.class), 3);
        EditorViewItemData.EditorViewShapeItemData stroked = (EditorViewItemData.EditorViewShapeItemData) item(shape.getId());
        // The stroke colour changes while the fill keeps its value.
        assertNotEquals(shape.getShapeStrokeColorHex(), stroked.getShapeStrokeColorHex());
        assertEquals(shape.getShapeFillColorHex(), stroked.getShapeFillColorHex());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void atAPhonesSizeTheCanvasKeepsItsRoomWithAnItemSelected() throws Exception {
        addText("Hello");
        View canvas = editor.getBinding().editorView;
        int screen = canvas.getRootView().getHeight();
        // The canvas must keep at least half of the root view's height.
        assertTrue(canvas.getHeight() + " of " + screen, canvas.getHeight() >= screen / 2);
    }

    @Test
    public void aProFontPickedByAnUnpaidUserOpensThePaywallAndLeavesTheFont() throws Exception {
        EditorViewItemData.EditorViewTextItemData text = (EditorViewItemData.EditorViewTextItemData) addText("Hello");
        click(R.id.layoutFont);
        RecyclerView fonts = controllers().fontController.getBinding().fontsRecycler;
        tapRow(fonts, 1); // Lobster, a pro font
        waitFor("the paywall", () -> main.getNavController().getCurrentDestination().getId() == R.id.subscriptionFragment ? true : null);
        // The paywall opens, yet the text keeps the font id it had.
        assertEquals(text.getTextFontItemId(), ((EditorViewItemData.EditorViewTextItemData) item(text.getId())).getTextFontItemId());
    }

    @Test
    public void aFreeFontFromTheContentServerIsAppliedToTheText() throws Exception {
        EditorViewItemData text = addText("Hello");
        click(R.id.layoutFont);
        tapRow(controllers().fontController.getBinding().fontsRecycler, 2); // DejaVu Sans Mono, a font file on the server
        // The font is downloaded first, so the test waits until both the id and the typeface are
        // set.
        waitFor("the downloaded font on the text", () -> {
            EditorViewItemData.EditorViewTextItemData now = (EditorViewItemData.EditorViewTextItemData) item(text.getId());
            return "font_dejavu_sans_mono".equals(now.getTextFontItemId()) && now.getTypeFace() != null ? now : null;
        });
    }

    @Test
    public void applyKeepsEachPanelsChangeAndCancelPutsTheItemBack() throws Exception {
        // Bindings captured once; they stay valid until the editor's view is rebuilt.
        ControllersBaseBinding panels = controllers();
        int text = addText("Hello").getId();
        click(R.id.layoutOpacity);
        drag(panels.opacityController.getBinding().seekBar, 40);
        // tap also waits for the panel to give way to the item's menu, so the next click finds its
        // button.
        tap(panels.opacityController, R.string.label_apply);
        assertEquals(40f, item(text).getOpacity(), 0f);
        click(R.id.layoutFontSize);
        drag(panels.fontSizeController.getBinding().seekBar, 70);
        tap(panels.fontSizeController, R.string.label_apply);
        // A font-size bar at 70 gives a text size of 70 pixels.
        assertEquals(70f, ((EditorViewItemData.EditorViewTextItemData) item(text)).getTextSizeInPixel(), 0f);
        click(R.id.layoutTextCurve);
        drag(panels.textCurveController.getBinding().seekBar, 30);
        tap(panels.textCurveController, R.string.label_apply);
        assertEquals(30f, ((EditorViewItemData.EditorViewTextItemData) item(text)).getTextCurve(), 0f);
        // Cancel puts back the size the panel opened with
        click(R.id.layoutFontSize);
        drag(panels.fontSizeController.getBinding().seekBar, 20);
        tap(panels.fontSizeController, R.string.label_cancel);
        // Cancel leaves 70, the size applied before, not the 20 dragged to.
        assertEquals(70f, ((EditorViewItemData.EditorViewTextItemData) item(text)).getTextSizeInPixel(), 0f);
        click(R.id.layoutTextStroke);
        // The stroke panel's first shown bar is its width.
        drag(first(panels.textStrokeController, SeekBar.class), 12);
        tap(panels.textStrokeController, R.string.label_cancel);
        // Cancel returns the stroke width to 0, its value before the panel opened.
        assertEquals(0f, ((EditorViewItemData.EditorViewTextItemData) item(text)).getTextStrokeWidth(), 0f);

        labelled(panels.itemEditMenu, main.getString(R.string.label_cancel)).performClick(); // the text's menu closes

        int image = addGalleryImage().getId();
        panels = controllers(); // the editor's view is new after the gallery
        click(R.id.layoutFlip);
        panels.flipController.getBinding().horizontalFlipLayout.performClick();
        tap(panels.flipController, R.string.label_apply);
        // The flip panel's horizontal option followed by Apply sets flipHorizontal.
        assertEquals(true, ((EditorViewItemData.EditorViewImageItemData) item(image)).getFlipHorizontal());
        click(R.id.layoutCrop);
        panels.cropController.getBinding().contentLayout.performClick(); // circle
        tap(panels.cropController, R.string.label_apply);
        assertEquals(CropType.CIRCLE, ((EditorViewItemData.EditorViewImageItemData) item(image)).getCropType());
        click(R.id.layoutImageStroke);
        // The first bar inside the width controller sets the stroke width.
        drag(first(panels.imageStrokeController.binding.widthController, SeekBar.class), 30);
        tap(panels.imageStrokeController, R.string.label_cancel);
        // Cancel drops the width of 30 and leaves 0.
        assertEquals(0f, ((EditorViewItemData.EditorViewImageItemData) item(image)).getStrokeWidth(), 0f);
    }

    /**
     * The timeout fails the test rather than letting a render that never returns hold the whole
     * run.
     */
    @Test(timeout = 120_000)
    public void aCurvedTextUpdatedToNoWordsLeavesTheEditorAnswering() throws Exception {
        ControllersBaseBinding panels = controllers();
        int text = addText("Hello").getId();
        click(R.id.layoutTextCurve);
        drag(panels.textCurveController.getBinding().seekBar, 30);
        tap(panels.textCurveController, R.string.label_apply);
        click(R.id.layoutUpdateText);
        EditText field = waitFor("the text edit screen", () -> (EditText) find(R.id.editText));
        // The curved text is updated to have no words at all.
        field.setText("");
        click(R.id.doneButton);

        // Waits until the view model holds the empty text.
        waitFor("the text without words", () -> ((EditorViewItemData.EditorViewTextItemData) item(text)).getText().isEmpty() ? true : null);
        // The curve applied earlier survives the text update.
        assertEquals(30f, ((EditorViewItemData.EditorViewTextItemData) item(text)).getTextCurve(), 0f);
        // Rendering must still return with a curved text that has no words.
        editor.getBinding().editorView.renderToBitmap();
    }

    @Test
    public void shapeCornerCancelAndApplyGoBackToTheShapeMenu() throws Exception {
        int shape = addShape().getId();
        // The starting radius, which Cancel must bring back.
        float corner = ((EditorViewItemData.EditorViewShapeItemData) item(shape)).getShapeCornerRadius();
        ShapeCornerControllerView panel = controllers().shapeCornerController;
        // Cancel first, then Apply, each from a freshly opened corner panel.
        for (int label : new int[] {R.string.label_cancel, R.string.label_apply}) {
            click(R.id.layoutShapeCorner);
            drag(panel.getBinding().seekBar, 25);
            tap(panel, label);
            // After either button no Apply is shown under the flip controller, meaning the shape's
            // menu is back rather than a panel.
            assertEquals(null, labelled(controllers().flipController, main.getString(R.string.label_apply)));
            // Apply keeps the dragged 25, while Cancel restores the starting radius.
            assertEquals(label == R.string.label_apply ? 25f : corner,
                    ((EditorViewItemData.EditorViewShapeItemData) item(shape)).getShapeCornerRadius(), 0f);
        }
        // The colour panel: the swatch drawn in a colour gives the fill that colour, also once the
        // list has been redrawn after a pick; Apply keeps it
        click(R.id.layoutShapeColor);
        RecyclerView colours = controllers().shapeColorController.getBinding().shapeList;
        for (String colour : new String[] {"#4CAF50", "#2196F3"}) {
            // Finds the row whose swatch's first gradient colour matches, reading each row's
            // binding from its tag; polling covers the list being redrawn after a pick.
            waitFor("the swatch drawn " + colour, () -> {
                for (int i = 0; i < colours.getChildCount(); i++) {
                    View swatch = ((ColorItemBinding2) colours.getChildAt(i).getTag(R.id.dataBinding)).colorView;
                    if (Color.parseColor(colour) == ((GradientDrawable) swatch.getBackground()).getColors()[0]) {
                        return colours.getChildAt(i);
                    }
                }
                return null;
            }).performClick();
            // Lets the click reach the view model before the fill is read.
            idle();
            assertEquals(colour, ((EditorViewItemData.EditorViewShapeItemData) item(shape)).getShapeFillColorHex());
        }
        // Taken before Apply, so it is a lower bound for the history entry's date.
        long applied = System.currentTimeMillis();
        tap(controllers().shapeColorController, R.string.label_apply);
        assertEquals("#2196F3", ((EditorViewItemData.EditorViewShapeItemData) item(shape)).getShapeFillColorHex());
        // Apply puts the colour among the recently used, stamped with the time it was applied
        ColorHistoryDataSource history = editor.getShapeColorViewModel().getRepository().getColorDatabase().getColorsStore().getColorHistory();
        // Each poll runs the suspend getColorHistory under runBlocking and keeps the first entry
        // with the applied hex; null until it has been written.
        HistoryColorItemEntity used = waitFor("the colour among the recently used", () -> {
            try {
                return BuildersKt.<List<HistoryColorItemEntity>>runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> history.getColorHistory(continuation)).stream().filter(colour -> colour.getHexCode().equals("#2196F3")).findFirst().orElse(null);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue("stamped " + used.getDateAdded(), used.getDateAdded() >= applied);
    }

    @Test
    public void undoTakesAnAddedShapeAwayAgain() throws Exception {
        int shape = addShape().getId();
        View undo = editor.getBinding().toolbar.binding.buttonUndo;
        // Adding the shape makes an undo step available.
        assertTrue(undo.isEnabled());
        undo.performClick();
        idle();
        // item returns null once no item has that id.
        assertNull(item(shape));
    }

    @Test
    public void theFontPanelAnswersAfterCancelAndApply() throws Exception {
        addText("Hello");
        // Opens and closes the font panel once with Cancel and once with Apply, after which it
        // must still respond to a pick.
        for (int label : new int[] {R.string.label_cancel, R.string.label_apply}) {
            click(R.id.layoutFont);
            tap(controllers().fontController, label);
        }
        click(R.id.layoutFont);
        tapRow(controllers().fontController.getBinding().fontsRecycler, 1); // Lobster, a pro font
        waitFor("the paywall", () -> main.getNavController().getCurrentDestination().getId() == R.id.subscriptionFragment ? true : null);
    }

    @Test
    public void shareOnMoreAppsHandsThePngToTheChooserThroughTheFileProvider() throws Exception {
        Uri png = shareOnMoreApps();
        // The stream Uri comes from the app's FileProvider authority.
        assertEquals("com.bramerel.editor.evtenex.fileprovider", png.getAuthority());
        Bitmap picture = picture(png);
        EditorViewData project = editor.getEditorViewModel().getEditorViewData();
        // The shared picture is the project's size, cast from its float width and height.
        assertEquals((int) project.getProjectWidth(), picture.getWidth());
        assertEquals((int) project.getProjectHeight(), picture.getHeight());
    }

    /** The PNG the share sheet's "more apps" hands to the device's chooser. */
    private Uri shareOnMoreApps() throws Exception {
        // Registers an activity answering ACTION_CHOOSER in the default category, so the chooser
        // intent resolves to something.
        Shadows.shadowOf(main.getPackageManager()).addActivityIfNotPresent(new ComponentName("android", "Chooser"));
        IntentFilter chooses = new IntentFilter(Intent.ACTION_CHOOSER);
        chooses.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(main.getPackageManager()).addIntentFilterForActivity(new ComponentName("android", "Chooser"), chooses);
        click(R.id.buttonShare);
        click(R.id.layoutMoreApps);
        // getNextStartedActivity is null until an activity is started, so waitFor polls for it.
        Intent chooser = waitFor("the chooser", () -> Shadows.shadowOf(main).getNextStartedActivity());
        // The chooser wraps the send intent in EXTRA_INTENT; its EXTRA_STREAM is the PNG's Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private Bitmap picture(Uri uri) throws Exception {
        // Opens the Uri through the content resolver, the way a receiving app would, and decodes
        // it.
        try (java.io.InputStream in = main.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void shareAfterAnEditSendsTheEditedPicture() throws Exception {
        Bitmap before = picture(shareOnMoreApps());
        addText("Hello");
        // Ends editing the item before sharing again.
        click(R.id.imageViewApply); // done with the item
        Bitmap after = picture(shareOnMoreApps());
        // sameAs compares sizes and pixels, so any change the text made shows up.
        assertFalse(before.sameAs(after));
    }

    @Test
    public void downloadSavesThePngAmongTheDevicesPictures() throws Exception {
        // The media provider records rows inserted into the devices' images.
        Robolectric.setupContentProvider(MediaSelectionViewModelTest.MediaProvider.class, MediaStore.AUTHORITY);
        click(R.id.buttonShare);
        click(R.id.layoutDownloadDesign);
        Uri saved = waitFor("the saved picture", () -> {
            try (android.database.Cursor row = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.MIME_TYPE + " = ?", new String[] {"image/png"}, null)) {
                return row.moveToFirst() ? android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)) : null;
            }
        });
        Bitmap png = picture(saved);
        EditorViewData project = editor.getEditorViewModel().getEditorViewData();
        // The downloaded PNG has the project's size.
        assertEquals((int) project.getProjectWidth(), png.getWidth());
        assertEquals((int) project.getProjectHeight(), png.getHeight());
    }

    @Test
    public void exitWithoutSavingLeavesTheEditorAndWritesNothing() throws Exception {
        addText("Hello");
        // Kept before exiting, since the editor's data cannot be read afterwards.
        String projectId = editor.getEditorViewModel().getEditorViewData().getProjectId();
        // Back opens the exit dialog, whose exit option leaves without saving.
        main.getOnBackPressedDispatcher().onBackPressed();
        click(R.id.actionExit);
        // The main screen is reached once the current destination's parent graph is no longer the
        // editor's.
        waitFor("the main screen", () -> main.getNavController().getCurrentDestination().getParent().getId() != R.id.navigation_editor ? true : null);
        // The project repository comes from the app's component, the same store the editor would
        // save to.
        ProjectRepository projects = ((AppComponent) ((EvtenexApplication) main.getApplication()).generatedComponent()).projectLocalDataSourceProvider.get();
        // No project under that id means nothing was written.
        assertNull(Suspend.await(c -> projects.getProject(projectId, c)));
    }

    @Test
    public void layersListTheTopItemFirstWithItsPreviewAndKeepTheBackgroundLast() throws Exception {
        int hello = addText("Hello").getId();
        click(R.id.imageViewApply); // done with the item
        int world = addText("World").getId();
        click(R.id.imageViewApply);
        // The background is the first entry in the item list.
        int background = editor.getEditorViewModel().getEditorViewData().getEditorViewItemDataList().get(0).getId();
        click(R.id.buttonLayers);
        RecyclerView rows = waitFor("the layers", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof LayerOrderFragment && shown.getView() != null ? first(shown.getView(), RecyclerView.class) : null;
        });
        // Waits until the third row, the background's, is bound.
        waitFor("three rows", () -> rows.findViewHolderForAdapterPosition(2));
        // The list shows the item on top first, the reverse of the data order.
        assertEquals("World", String.valueOf(first(row(rows, 0), android.widget.TextView.class).getText()));
        assertEquals("Hello", String.valueOf(first(row(rows, 1), android.widget.TextView.class).getText()));
        // The last row's preview is a BackgroundView.
        assertTrue(((ViewGroup) row(rows, 2).findViewById(R.id.layoutPreviewContainer)).getChildAt(0) instanceof BackgroundView);
        // The user's drags: the background does not leave the bottom; the top item goes under the other.
        ItemTouchHelper.Callback drags = ReflectionHelpers.getField(rows.getItemDecorationAt(0), "mCallback");
        // Tries to lift the background from the bottom row one place up.
        drags.onMove(rows, rows.findViewHolderForAdapterPosition(2), rows.findViewHolderForAdapterPosition(1));
        // Moves the top row, World, under Hello.
        drags.onMove(rows, rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(1));
        // An idle action state ends the drag, as letting go would.
        drags.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        idle();
        List<Integer> order = new java.util.ArrayList<>();
        for (EditorViewItemData item : editor.getEditorViewModel().getEditorViewData().getEditorViewItemDataList()) {
            order.add(item.getId());
        }
        // The data runs bottom to top: the background stays first and World now sits under Hello.
        assertEquals(List.of(background, world, hello), order);
    }

    private static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Robolectric has no OpenGL ES: the GPU here hands back the source as its render and keeps the
     * filters it was given and the bitmap it returned.
     */
    @Implements(GPUImage.class)
    public static class TestGpu {
        /**
         * Static so the test can read what the last render used; they stay set until the next
         * render.
         */
        static List<GPUImageFilter> filters = List.of();
        static Bitmap rendered;
        @RealObject GPUImage gpu;

        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap source) {
            // Reads the GPUImage's private filter field, which here is a filter group, and keeps
            // its filters.
            filters = ((GPUImageFilterGroup) ReflectionHelpers.getField(gpu, "filter")).getFilters();
            // A copy, so the returned bitmap is a distinct object the test can match by identity.
            rendered = source.copy(Bitmap.Config.ARGB_8888, false);
            return rendered;
        }

        /** A field of the last render's filter of that type, or null. */
        static Object field(Class<? extends GPUImageFilter> type, String name) {
            // Returns the named field of the first filter of that type in the last render.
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
        // The first pick renders a filtered bitmap onto the item.
        waitFor("the filtered image", () -> ((EditorViewItemData.EditorViewImageItemData) item(image.getId())).getFilteredBitmap());
        tapRow(filters, 1); // the selected filter again opens its intensity
        drag(controllers().filterController.getBinding().seekBar, 40);
        // A bar at 40 reaches the look-up filter as an intensity of 0.4.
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
        // Only the brightness adjustment is stored.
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
        // The cut-out keeps the 60x40 size of the gallery photo.
        assertEquals(60, cutOut.getWidth());
        assertEquals(40, cutOut.getHeight());
    }

    /** The image item once the GPU has rendered it with that value in that filter. */
    private EditorViewItemData.EditorViewImageItemData rendered(EditorViewItemData.EditorViewImageItemData image,
            Class<? extends GPUImageFilter> filter, String field, float value) throws Exception {
        // Float.valueOf(value).equals compares the boxed float exactly, and the identity check
        // confirms the item now holds the shadow's latest render.
        return waitFor("the image rendered with " + filter.getSimpleName() + " " + value, () -> {
            EditorViewItemData.EditorViewImageItemData now = (EditorViewItemData.EditorViewImageItemData) item(image.getId());
            return Float.valueOf(value).equals(TestGpu.field(filter, field)) && now.getFilteredBitmap() == TestGpu.rendered ? now : null;
        });
    }

    /** A photo put in the device's gallery, picked through the editor's image menu, its first crop applied. */
    private EditorViewItemData.EditorViewImageItemData addGalleryImage() throws Exception {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 reports OpenGL
        // ES 2.0.
        gles2.reqGlEsVersion = 0x20000;
        Shadows.shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        putPhotoInGallery(main);
        click(R.id.layoutImage);
        waitFor("the gallery", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            // The list is looked for only while the image selection fragment is the primary one.
            RecyclerView list = shown instanceof DataImageSelectionFragment ? first(shown.getView(), RecyclerView.class) : null;
            return list != null && list.getChildCount() > 0 ? list : null;
        }).getChildAt(0).performClick();
        EditorViewItemData.EditorViewImageItemData image = waitFor("the image item", () -> last(EditorViewItemData.EditorViewImageItemData.class));
        // The image arrives with its crop panel open; topLayout picks the first option.
        controllers().cropController.getBinding().topLayout.performClick();
        idle();
        return image;
    }

    /** A user's tap on the shown panel's button with that label; the panel then gives way to the item's menu. */
    private void tap(View panel, int label) throws Exception {
        String words = main.getString(label);
        // waitFor keeps looking until a shown button carries the label, then clicks it.
        waitFor(words, () -> labelled(panel, words)).performClick();
        idle();
        // Done once the labelled button is gone and the item menu's remove option is found.
        waitFor("the item's menu after " + words, () -> labelled(panel, words) == null && find(R.id.layoutRemove) != null ? true : null);
    }

    /** The shown button (the parent of a text) with those words in the tree. */
    private static View labelled(View view, String words) {
        // Returns the parent of the matching text, taking it as the clickable button; isShown also
        // checks the ancestors' visibility.
        if (view instanceof TextView && view.isShown() && words.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        // Depth first in child order, so the first match in the tree wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = labelled(((ViewGroup) view).getChildAt(i), words);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A square picked from the editor's shape picker. */
    private EditorViewItemData.EditorViewShapeItemData addShape() throws Exception {
        click(R.id.layoutShapes);
        tapRow(waitFor("the shapes", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            // While the editor is still primary the shape picker is not up yet, so null keeps
            // polling.
            RecyclerView list = shown instanceof EditorFragment ? null : first(shown.getView(), RecyclerView.class);
            return list != null && list.getChildCount() > 0 ? list : null;
        }), 1); // a square has corners
        return waitFor("the shape item", () -> last(EditorViewItemData.EditorViewShapeItemData.class));
    }

    /** The highest alpha on the canvas as it renders. */
    private int maxAlpha() {
        // The highest alpha of any pixel; a fully opaque item drawn at some opacity tops out at
        // that share of 255.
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
        // The matching drawer gets a down and an up 50 ms apart at its box's centre; if no drawer
        // has the id, nothing is sent.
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
        // A long, because width times height times 255 overflows an int beyond about 8.4 million
        // pixels.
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
        // The same provider as the tests use for downloads, registered here so the insert has
        // somewhere to go.
        Robolectric.setupContentProvider(MediaSelectionViewModelTest.MediaProvider.class, MediaStore.AUTHORITY);
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap pixels = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        pixels.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            pixels.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        // DATE_ADDED is in seconds, a fixed value so the row has a date.
        row.put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L);
        // DATA points the row at the PNG just written.
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The first shown view of that type in the tree. */
    private static <T extends View> T first(View view, Class<T> type) {
        // Pre-order, depth first: the first shown view of the type, counting the root itself.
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
        // The bottom panel's binding, which holds every controller; it is replaced when the
        // editor's view is rebuilt.
        return editor.getBinding().mainBottomController.getBinding();
    }

    private EditorViewItemData item(int id) {
        // Returns null when no item has the id.
        for (EditorViewItemData item : editor.getEditorViewModel().getEditorViewData().getEditorViewItemDataList()) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    private <T extends EditorViewItemData> T last(Class<T> type) {
        List<EditorViewItemData> items = editor.getEditorViewModel().getEditorViewData().getEditorViewItemDataList();
        // Only the last item is checked, since a new item is added at the end; null when it is of
        // another type keeps waitFor polling.
        EditorViewItemData last = items.get(items.size() - 1);
        return type.isInstance(last) ? type.cast(last) : null;
    }

    /** A user's drag: the bar's listener hears the progress as coming from the user. */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone reports fromUser as false; calling the listener again with true runs
        // the code that reacts only to the user's drags.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        idle();
    }

    private static void tapRow(RecyclerView list, int position) throws Exception {
        waitFor("row " + position, () -> {
            // A row's holder is null until the list has laid it out.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            return row != null ? row.itemView : null;
        }).performClick();
        idle();
    }

    private EditorViewItemData addText(String words) throws Exception {
        click(R.id.layoutText);
        // The text edit screen may be a dialog fragment, which find also searches.
        EditText field = waitFor("the text edit screen", () -> (EditText) find(R.id.editText));
        field.setText(words);
        click(R.id.doneButton);
        // The text item appears last in the list once the edit screen closes.
        return waitFor("the text item", () -> last(EditorViewItemData.EditorViewTextItemData.class));
    }

    private void click(int id) throws Exception {
        // The view's resource name goes into the failure message when it never shows.
        waitFor("view " + main.getResources().getResourceEntryName(id), () -> find(id)).performClick();
        idle();
    }

    /** A view in the activity or in a dialog fragment's window. */
    private View find(int id) {
        View view = main.findViewById(id);
        // Only a shown view counts, so a hidden copy in the activity falls through to the dialogs.
        if (view != null && view.isShown()) {
            return view;
        }
        // Views in a dialog fragment's window are not under the activity's tree, so each dialog
        // child of the nav host is searched as well.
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
        // Up to 200 tries: each idles 50 ms of looper time and sleeps 20 ms, about 10 seconds of
        // looper time and 4 seconds of real time before failing.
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
        // idleFor advances the paused main looper's clock by 50 ms and runs everything due in that
        // window, delayed posts included.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
}

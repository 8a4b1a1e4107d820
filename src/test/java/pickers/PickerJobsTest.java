/*
 * Starts a local content server and MainActivity, creates a project through the create button,
 * size list and apply button, and waits for the editor before taking its EditorViewModel. Each
 * test drives pickers through pick. It clicks a menu button, optionally switches the picker's
 * ViewPager tab, clicks the first item of the deepest visible filled RecyclerView, then polls
 * until the editor is back holding a matching item. waitFor does the polling: it alternates 50 ms
 * of main-looper time with a real 50 ms sleep, giving work on other threads time to finish. The
 * rendering tests compare pixels of EditorView.renderToBitmap against the picked bitmaps.
 */
package pickers;


import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.editor.base_model.EditorViewBackgroundModel;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.EditorViewItemDataKt;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.EditorPanelsJobsTest;
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import contentserver.ContentServer;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;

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

/** The editor's pickers (bottom menu -> picker screen -> pick) add their item to the open project. */
@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest {
    /**
     * The activity set up in openBlankProject; every view and navigation lookup goes through it.
     */
    private FragmentActivity main;
    /**
     * Taken once from the editor fragment. items() reads the open project's item list through it.
     */
    private EditorViewModel editor;

    @Before
    public void openBlankProject() throws Exception {
        // Started before the activity is built and stopped after each test, so it runs for the
        // whole test.
        ContentServer.start();
        // Grants WRITE_EXTERNAL_STORAGE through the Robolectric shadow, so checks for that
        // permission report it as granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The explicit type argument makes waitFor return a View, so performClick can be called on
        // the result.
        this.<View>waitFor("the create button", () -> main.findViewById(R.id.buttonCreateProject)).performClick();
        // Apply is clicked only once the sizes list has an adapter with at least one item.
        waitFor("the project sizes", () -> filled(main.findViewById(R.id.recyclerViewProjectSizes)));
        main.findViewById(R.id.buttonApply).performClick();
        // Returns the sticker button only when the editor is the current destination. A non-null
        // result therefore shows both that navigation finished and that the menu is present.
        waitFor("the editor", () -> destination() == R.id.editorFragment ? main.findViewById(R.id.layoutSticker) : null);
        // The cast holds because the destination check just proved the editor is the primary
        // navigation fragment.
        editor = ((EditorFragment) current()).getEditorViewModel();
    }

    @After
    public void stopContentServer() {
        ContentServer.stop();
    }

    @Test
    public void stickerShapeOverlayFrameAndBackgroundColourArePicked() throws Exception {
        // Passing -1 keeps the picker on whichever tab it opens with.
        pick(R.id.layoutSticker, -1, EditorViewItemData.EditorViewStickerItemData.class::isInstance);
        pick(R.id.layoutShapes, -1, EditorViewItemData.EditorViewShapeItemData.class::isInstance);
        pick(R.id.layoutOverlay, -1, EditorViewItemData.EditorViewOverlayItemData.class::isInstance);
        pick(R.id.layoutFrames, -1, EditorViewItemData.EditorViewFrameItemData.class::isInstance);
        // The background picker's second tab holds the colours; a colour replaces the blank background.
        pick(R.id.layoutBackground, 1, item -> item instanceof EditorViewItemData.EditorViewBackgroundItemData
                && ((EditorViewItemData.EditorViewBackgroundItemData) item).getEditorViewBackgroundModel() instanceof EditorViewBackgroundModel.Color);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMaskFrameShowsItsPhotoInsideTheShape() throws Exception {
        pick(R.id.layoutFrames, -1, EditorViewItemData.EditorViewFrameItemData.class::isInstance);
        // The picked frame was the last item added, so it is read from the end of the list.
        EditorViewItemData.EditorViewFrameItemData frame = (EditorViewItemData.EditorViewFrameItemData) items().get(items().size() - 1);
        Bitmap shown = find(current().getView(), EditorView.class).renderToBitmap();
        // the frame is centred in the project; its photo shows at its centre, as the photo is there
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        int photo = frame.getBitmap().getPixel(frame.getBitmap().getWidth() / 2, frame.getBitmap().getHeight() / 2);
        // Shifts of 16, 8 and 0 pick out red, green and blue, leaving alpha out. Each channel may
        // differ by up to 8 of 255; for example, photo red 200 passes against a shown red anywhere
        // from 192 to 208.
        for (int shift : new int[] {16, 8, 0}) {
            assertEquals((photo >> shift) & 0xff, (pixel >> shift) & 0xff, 8);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp") // a phone's size, where the canvas keeps its room beside the item's menu
    public void aPhotoPickedForAFrameOverlaysMaskFillsItAndTheEditorStays() throws Exception {
        // Puts a photo in the gallery so the image picker has an item to pick later.
        EditorPanelsJobsTest.putPhotoInGallery(main);
        pick(R.id.layoutFrames, 1, EditorViewItemData.EditorViewFrameOverlayItemData.class::isInstance); // a polaroid
        // The masks open the image picker for the empty first mask; back from it stays in the editor.
        main.findViewById(R.id.layoutOverlayMasks).performClick();
        // Returns main only once image selection is the current destination; back is pressed only
        // after that.
        waitFor("the image picker", () -> destination() == R.id.dataImageSelectionFragment ? main : null);
        main.getOnBackPressedDispatcher().onBackPressed();
        staysInTheEditor();
        // A tap on the mask opens the picker again; the picked photo fills the mask and the editor stays.
        pick(((ViewGroup) main.findViewById(R.id.linearLayoutOverlayMasks)).getChildAt(0), -1,
                item -> item instanceof EditorViewItemData.EditorViewFrameOverlayItemData
                && !EditorViewItemDataKt.hasPlaceHolder(((EditorViewItemData.EditorViewFrameOverlayItemData) item)
                        .getFrameOverlayMaskImageItemHolders().get(0)));
        staysInTheEditor();
        // The (blue) photo shows in the frame's window, at the centre of the project.
        Bitmap shown = waitFor("the canvas", () -> find(current().getView(), EditorView.class).renderToBitmap());
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /**
     * Checks ten times across about one second of looper time that the destination stays the
     * editor, so a delayed navigation away fails the test.
     */
    private void staysInTheEditor() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(R.id.editorFragment, destination());
        }
    }

    /** Opens a picker from the editor's menu (on a tab, or -1), picks its first item, waits for the editor to hold such an item. */
    private void pick(int menuButton, int tab, Predicate<EditorViewItemData> added) throws Exception {
        pick(main.findViewById(menuButton), tab, added);
    }

    /**
     * Every wait here requires the destination to have left the editor or come back to it, so
     * views from the wrong screen are never picked up.
     */
    private void pick(View button, int tab, Predicate<EditorViewItemData> added) throws Exception {
        button.performClick();
        if (tab >= 0) {
            // setCurrentItem with smooth scrolling off switches tabs at once, so the innermost
            // list search below sees the chosen page.
            this.<ViewPager>waitFor("the picker's tabs", () -> destination() != R.id.editorFragment
                    ? find(current().getView(), ViewPager.class) : null).setCurrentItem(tab, false);
        }
        RecyclerView list = waitFor("the picker's items", () -> destination() != R.id.editorFragment
                ? innermostFilled(current().getView()) : null);
        // The first laid-out row is used. clickable then descends to the first view with a click
        // listener, since the row's root may have none.
        View item = list.getChildAt(0);
        clickable(item).performClick();
        // The list is returned only as a non-null marker that the condition held; the value is not
        // used.
        waitFor("the editor with the picked item", () -> destination() == R.id.editorFragment
                && items().stream().anyMatch(added) ? list : null);
    }

    private List<EditorViewItemData> items() {
        return editor.getEditorViewData().getEditorViewItemDataList();
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    private int destination() {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Returns the first non-null value. After 200 tries, which is about 10 s of looper time plus
     * 10 s of real sleep, it throws an AssertionError naming what never showed.
     */
    private <T> T waitFor(String what, Supplier<T> found) throws Exception {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("did not show " + what);
    }

    /**
     * Gives null for a missing list, a missing adapter or an empty adapter, so it can serve as a
     * waitFor condition.
     */
    private static RecyclerView filled(RecyclerView list) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    }

    /**
     * Searches depth first, children before the view itself, and returns the first match with a
     * non-zero width. A view not yet laid out therefore gives null and waitFor keeps polling.
     */
    private static <T> T find(View view, Class<T> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T inner = find(((ViewGroup) view).getChildAt(i), type);
            if (inner != null) {
                return inner;
            }
        }
        return type.isInstance(view) && ((View) view).getWidth() > 0 ? type.cast(view) : null;
    }

    /** The deepest list on screen with items laid out (a pack's items rather than the pack list). */
    private static RecyclerView innermostFilled(View view) {
        // Descends only into groups that have some visible area on screen, so lists inside hidden
        // parts of the layout are not searched.
        if (view instanceof ViewGroup && view.getGlobalVisibleRect(new Rect())) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView inner = innermostFilled(((ViewGroup) view).getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        Rect shown = new Rect();
        // A list qualifies only if its visible width equals its full width and it has laid-out
        // children. For example, a list 360 px wide that shows only 180 px, such as a pager page
        // halfway in, is skipped.
        return view instanceof RecyclerView && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && ((RecyclerView) view).getChildCount() > 0 ? (RecyclerView) view : null;
    }

    /**
     * Returns the view itself when it has click listeners. Otherwise it returns the first such
     * descendant, depth first, or null when none has one.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = clickable(((ViewGroup) view).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}

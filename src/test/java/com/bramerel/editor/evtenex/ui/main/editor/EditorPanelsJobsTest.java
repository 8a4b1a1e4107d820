package com.bramerel.editor.evtenex.ui.main.editor;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ControllersBaseBinding;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import contentserver.ContentServer;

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
import org.robolectric.annotation.GraphicsMode;

/**
 * The editor's panels as a user reaches them from the main screen: a new blank project, a text added
 * through the text edit screen, the item's edit menu, a panel's control.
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
    public void aProFontPickedByAnUnpaidUserOpensThePaywallAndLeavesTheFont() throws Exception {
        EditorViewItemData.EditorViewTextItemData text = (EditorViewItemData.EditorViewTextItemData) addText("Hello");
        click(R.id.layoutFont);
        RecyclerView fonts = controllers().fontController.getBinding().fontsRecycler;
        tapRow(fonts, 1); // Lobster, a pro font
        waitFor("the paywall", () -> main.getNavController().getCurrentDestination().getId() == R.id.subscriptionFragment ? true : null);
        assertEquals(text.getTextFontItemId(), ((EditorViewItemData.EditorViewTextItemData) item(text.getId())).getTextFontItemId());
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

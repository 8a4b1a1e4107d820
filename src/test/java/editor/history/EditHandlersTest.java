/*
 * Each test starts from a fresh EditorHistory and a project holding three 100×100 image items with
 * ids 1 to 3. It finds the handler for a history entry by asking each registered handler whether
 * it accepts the entry, then calls undo or execute directly on the project data. ids() renders the
 * list as "id@cropTranslateX" strings, so order and position are checked together. The tests cover
 * a removal at index 0, an insert at index 3, and two replacements of item 2 reported through
 * forwardEvent.
 */
package editor.history;

import static org.junit.Assert.assertEquals;

import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewImageItemData;
import com.bramerel.editor.base_model.ProjectType;
import history.EditorHistory;
import history.HistoryItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Undo and redo of the editor's item changes, through the handlers the history holds. */
@RunWith(RobolectricTestRunner.class)
public class EditHandlersTest {

    /**
     * Builds an image item with no bitmap in which only the id and the crop translate x, the
     * seventh argument, vary; ids() reads that x back through getCropTranslateX.
     */
    private static EditorViewImageItemData image(int id, float x) {
        return new EditorViewImageItemData(id, null, null, CropType.CUSTOM, 100f, 100f, x, 0f, 0f,
                0, 0, 0, 0, 1f, 0f, 0f, 0f, false, false, null, null, null, null, null, "#000000",
                0f, 100f, false);
    }

    private final EditorHistory history = new EditorHistory();
    private final EditorViewData data = new EditorViewData("p", 1000f, 1000f, ProjectType.values()[0], false,
            new ArrayList<>(Arrays.asList(image(1, 0f), image(2, 0f), image(3, 0f))));

    /**
     * The first handler whose accepts returns true is used, so registry order decides the handler
     * when two accept the same entry. When none accepts, the test fails.
     */
    private EditHandler handlerFor(HistoryItem item) {
        for (EditHandler handler : history.getHandlerRegistry().getHandlers()) {
            if (handler.accepts(item)) return handler;
        }
        throw new AssertionError("no handler for " + item);
    }

    private List<Object> ids() {
        List<Object> ids = new ArrayList<>();
        for (EditorViewItemData item : data.getEditorViewItemDataList()) ids.add(item.getId() + "@" + ((EditorViewImageItemData) item).getCropTranslateX());
        return ids;
    }

    @Test
    public void undoingARemovalPutsTheBottomItemBackUnderTheOthersAndRedoRemovesItAgain() {
        // The test removes the item from the list itself; the history only records the entry. Undo
        // must then reinsert the item at index 0, under items 2 and 3.
        EditorViewItemData bottom = data.getEditorViewItemDataList().remove(0);
        HistoryItem removal = new HistoryItem.ItemRemove(bottom, 0);
        history.push(removal);

        handlerFor(removal).undo(data, removal);
        assertEquals(Arrays.asList("1@0.0", "2@0.0", "3@0.0"), ids());

        handlerFor(removal).execute(data, removal);
        assertEquals(Arrays.asList("2@0.0", "3@0.0"), ids());
    }

    @Test
    public void undoingAnInsertRemovesTheItemAndRedoPutsItBack() {
        EditorViewImageItemData added = image(4, 0f);
        data.getEditorViewItemDataList().add(added);
        HistoryItem insert = new HistoryItem.ItemInsert(added, 3);
        // The insert is recorded through onItemAdded. A separately built ItemInsert with the same
        // item and index 3 drives the handler lookup, undo and redo.
        history.onItemAdded(added, 3);

        handlerFor(insert).undo(data, insert);
        assertEquals(Arrays.asList("1@0.0", "2@0.0", "3@0.0"), ids());

        handlerFor(insert).execute(data, insert);
        assertEquals(Arrays.asList("1@0.0", "2@0.0", "3@0.0", "4@0.0"), ids());
    }

    @Test
    public void replacementsAreRecordedInOrderAndUndoneBackToTheFirstState() {
        // Each replacement is reported to the history before the list is set to the same new item.
        // After two replacements the cursor is at index 1, the second entry.
        history.forwardEvent(data, image(2, 10f));
        data.getEditorViewItemDataList().set(1, image(2, 10f));
        history.forwardEvent(data, image(2, 20f));
        data.getEditorViewItemDataList().set(1, image(2, 20f));
        assertEquals(1, history.getCursorIndex());

        // Walks the entries from the cursor down to 0. Undoing entry 1 restores x=10, and undoing
        // entry 0 restores the original x=0.
        for (int i = history.getCursorIndex(); i >= 0; i--) {
            HistoryItem item = history.getItemChangeHistoryList().get(i);
            handlerFor(item).undo(data, item);
            if (i == 1) assertEquals("2@10.0", ids().get(1));
        }
        assertEquals("2@0.0", ids().get(1));
    }
}

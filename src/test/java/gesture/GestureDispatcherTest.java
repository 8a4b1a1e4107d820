/*
 * Builds an ItemGestureHandler and a GestureDispatcher on the application context and feeds them
 * synthetic single-pointer MotionEvents through touch. A crop item view for image 7 sits at
 * translation (500, 500) with size 100 in a 1000×1000 view transform, so the touches at (550, 550)
 * land on it. A tap must report id 7 with CroppingState through onItemAction. Once the item is put
 * into that state, a drag of 100 px in x must hand exactly one updated item to the commit
 * callback, at x 600 and y 500.
 */
package gesture;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.editor.snap.SnapAdjacentProvider;
import app.editor.snap.SnapVibrator;
import callback.CropItemView;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewImageItemData;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode;
import editorcanvas.ViewTransform;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Touches on the canvas reach the items: a tap selects the item under it, a drag moves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GestureDispatcherTest {

    /**
     * Receives each item data the crop view passes to its commit callback, through committed::add.
     */
    private final List<EditorViewImageItemData> committed = new ArrayList<>();
    /**
     * Holds what onItemAction reports, in call order: the id at even indexes and the mode at the
     * following odd index.
     */
    private final List<Object> actions = new ArrayList<>();
    private final ItemGestureHandler handler = new ItemGestureHandler(RuntimeEnvironment.getApplication());
    private final GestureDispatcher dispatcher = new GestureDispatcher(RuntimeEnvironment.getApplication(), handler);
    /**
     * Kept from the ACTION_DOWN, so every later event of the same gesture carries the same down
     * time, as a real gesture's events do.
     */
    private long downTime;

    /** Feeds one event the way EditorView.onTouchEvent does. */
    private void touch(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
        // Builds a single-pointer event at (x, y) with meta state 0, stamped with the current
        // uptime.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        if (action == MotionEvent.ACTION_DOWN) dispatcher.getTouchTracker().onDown(event);
        dispatcher.getGestureDetector().onTouchEvent(event);
        dispatcher.getScaleGestureDetector().onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP) dispatcher.getTouchTracker().onUp(event);
    }

    private CropItemView image() {
        // Reports the item's own id 7 as the only other item, with an identity matrix and an empty
        // rect.
        SnapAdjacentProvider noOthers = new SnapAdjacentProvider() {
            @Override public List<Integer> getOtherItemIds() { return Collections.singletonList(7); }
            @Override public Matrix getItemMatrix(int itemId) { return new Matrix(); }
            @Override public RectF getItemRect(int itemId) { return new RectF(); }
        };
        EditorViewImageItemData data = new EditorViewImageItemData(7, null,
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), CropType.CUSTOM, 100f, 100f,
                500f, 500f, 0f, 0, 0, 0, 0, 1f, 0f, 0f, 0f, false, false, null, null, null, null, null,
                "#000000", 0f, 100f, false);
        // The transform maps a 1000×1000 rect onto a 1000×1000 project. The assertions below rely
        // on this: a 100 px drag moves the item from 500 to 600.
        return new CropItemView(RuntimeEnvironment.getApplication(),
                new ViewTransform(new RectF(0, 0, 1000, 1000), 1000f, 1000f), data,
                ItemDrawerEditingMode.EditingModeNone.INSTANCE, committed::add, noOthers,
                new SnapVibrator(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void tapSelectsTheItemAndADragMovesIt() {
        CropItemView item = image();
        handler.getItems().add(item);
        // The callback is a Kotlin function type, so the lambda must return Unit after recording
        // both arguments.
        handler.setOnItemAction((id, mode) -> { actions.add(id); actions.add(mode); return kotlin.Unit.INSTANCE; });

        touch(MotionEvent.ACTION_DOWN, 550f, 550f);
        touch(MotionEvent.ACTION_UP, 550f, 550f);
        assertEquals(7, actions.get(0));
        assertEquals(ItemDrawerEditingMode.CroppingState.INSTANCE, actions.get(1));

        // The tap only reported the mode. Applying it to the item by hand puts the item in the
        // state where a drag moves it.
        item.setEditState(ItemDrawerEditingMode.CroppingState.INSTANCE);
        touch(MotionEvent.ACTION_DOWN, 550f, 550f);
        // Two moves of 50 px each take x from 550 to 600 to 650, a total of 100, while y stays
        // put, so the committed y must stay 500.
        touch(MotionEvent.ACTION_MOVE, 600f, 550f);
        touch(MotionEvent.ACTION_MOVE, 650f, 550f);
        touch(MotionEvent.ACTION_UP, 650f, 550f);

        // Only one commit across two move events means the new position is handed over once per
        // gesture, not once per move.
        assertEquals(1, committed.size());
        assertEquals(600f, committed.get(0).getCropTranslateX(), 0.01f);
        assertEquals(500f, committed.get(0).getCropTranslateY(), 0.01f);
    }
}

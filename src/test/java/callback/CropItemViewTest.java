/*
 * Exercises CropItemView with NATIVE graphics, so drawContent produces real pixels that can be
 * sampled. A rounded custom crop and a circle crop are each drawn into a 200x200 bitmap and probed
 * point by point. A drag near a fixed neighbour is then committed to check the snapped position
 * and the edges the vibrator recorded. Every view is built over a 1000x1000 transform, so content
 * units map one to one onto pixels, and each commit lands in the shared committed list.
 */
package callback;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.editor.snap.SnapAdjacentProvider;
import app.editor.snap.SnapEdge;
import app.editor.snap.SnapVibrator;
import app.editor.snap.SnappedEdgesData;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewImageItemData;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode;
import editorcanvas.ViewTransform;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The image item on the canvas: crop shape and snapping while it is moved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropItemViewTest {

    /** Item 2 stands still at (100, 100, 200, 400). */
    private final SnapAdjacentProvider canvas = new SnapAdjacentProvider() {
        // Ids 1 and 2 are both reported, including the moving item's own id 1; each gets an
        // identity matrix and the same rect.
        @Override public List<Integer> getOtherItemIds() { return Arrays.asList(1, 2); }
        @Override public Matrix getItemMatrix(int itemId) { return new Matrix(); }
        @Override public RectF getItemRect(int itemId) { return new RectF(100, 100, 200, 400); }
    };
    private final SnapVibrator vibrator = new SnapVibrator(RuntimeEnvironment.getApplication());
    private final List<EditorViewImageItemData> committed = new ArrayList<>();

    private static Bitmap red(int size) {
        // A fresh opaque red bitmap per call, so no two items share pixels.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /**
     * A 100x100 custom-crop item for id 1 at (x, y), with the same radius on all four corners.
     */
    private static EditorViewImageItemData image(float x, float y, int cornerRadius, Bitmap bitmap) {
        return new EditorViewImageItemData(1, null, bitmap, CropType.CUSTOM, 100f, 100f, x, y, 0f,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, 1f, 0f, 0f, 0f, false, false,
                null, null, null, null, null, "#000000", 0f, 100f, false);
    }

    private CropItemView item(EditorViewImageItemData data) {
        // a 1000-unit project on a 1000-pixel view: content units are pixels
        ViewTransform transform = new ViewTransform(new RectF(0, 0, 1000, 1000), 1000f, 1000f);
        // Each commit hands its item data to committed::add, so the test reads results in commit
        // order.
        return new CropItemView(RuntimeEnvironment.getApplication(), transform, data,
                ItemDrawerEditingMode.CroppingState.INSTANCE, committed::add, canvas, vibrator);
    }

    @Test
    public void roundedCropShowsTheImageOnlyInsideItsRoundedBounds() {
        Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // the image covers the whole 200x200 area; the crop is (50, 50, 150, 150) with full rounding
        item(image(50f, 50f, 100, red(200))).drawContent(new Canvas(out));

        // (100, 100) is the crop's centre; (100, 52) sits just inside the middle of its top edge,
        // where no corner rounding reaches.
        assertEquals(Color.RED, out.getPixel(100, 100));
        assertEquals(Color.RED, out.getPixel(100, 52));
        assertEquals(0, out.getPixel(52, 52));   // inside the crop rect, outside the rounded corner
        assertEquals(0, out.getPixel(40, 100));  // outside the crop
        assertEquals(0, out.getPixel(160, 160));
    }

    @Test
    public void aCircleCropOfUnequalSidesClipsTheImageToTheSquaredCircle() {
        // A 200x100 circle crop at the origin; the assertions expect the circle to be squared down
        // to the shorter side, 100.
        EditorViewImageItemData circle = new EditorViewImageItemData(1, null, red(200), CropType.CIRCLE, 200f, 100f, 0f, 0f,
                0f, 0, 0, 0, 0, 1f, 0f, 0f, 0f, false, false, null, null, null, null, null, "#000000", 0f, 100f, false);
        Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        item(circle).drawContent(new Canvas(out));

        // (50, 50) is the centre of that 100x100 circle.
        assertEquals(Color.RED, out.getPixel(50, 50));
        assertEquals(0, out.getPixel(150, 50));  // inside the 200x100 it had, outside the 100x100 circle
    }

    @Test
    public void movingNearAnotherItemsTopSnapsOntoItAndReportsTheEdge() {
        // The item's top is at 97 and it is 100 high; the neighbour's top is at 100.
        CropItemView item = item(image(500f, 97f, 0, red(100)));
        // The event carries only ACTION_MOVE; the distance moved is passed to translate as its own
        // arguments.
        MotionEvent move = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 0, 0, 0);

        // Touch down at a point inside the item, x 500 to 600 and y 97 to 197.
        item.onTouchDown(550f, 150f);
        item.translate(move, 0f, 2f);   // top 99 is within reach of the other top (100)
        item.commit(true);

        // Moving down by 2 gives a top of 99; the snap pulls it to 100 while x stays at 500, and
        // only the top edge is reported.
        assertEquals(100f, committed.get(0).getCropTranslateY(), 0.01f);
        assertEquals(500f, committed.get(0).getCropTranslateX(), 0.01f);
        assertEquals(new SnappedEdgesData(SnapEdge.TOP, SnapEdge.NONE), vibrator.getLastSnappedEdges());
    }
}

package app.editor.snap;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.RectF;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnapCalculatorTest {

    /** Item 1 is dragged; item 2 stands still at (100, 100, 200, 200). */
    private final SnapAdjacentProvider canvas = new SnapAdjacentProvider() {
        @Override public List<Integer> getOtherItemIds() { return Arrays.asList(1, 2); }
        @Override public Matrix getItemMatrix(int itemId) { return new Matrix(); }
        @Override public RectF getItemRect(int itemId) { return new RectF(100, 100, 200, 200); }
    };

    private final SnapCalculator calculator = new SnapCalculator(
            canvas, new SnapVibrator(RuntimeEnvironment.getApplication()));

    @Test
    public void topEdgeNearAnotherItemsTopSnapsOntoIt() {
        List<SnappedEdgesData> reported = new ArrayList<>();
        calculator.setOnSnapChanged(edges -> { reported.add(edges); return kotlin.Unit.INSTANCE; });

        // top 97 moved by 2 lies within 2.5 of the other top (100): the move lands it exactly
        // there, while x (left 5, nothing within reach) keeps the finger's offset
        Translate move = calculator.computeSnap(1, new RectF(0, 97, 50, 117), new Matrix(), 5f, 2f);

        assertEquals(new Translate(5f, 3f), move);
        assertEquals(Arrays.asList(new SnappedEdgesData(SnapEdge.TOP, SnapEdge.NONE)), reported);
    }

    @Test
    public void fastMovesKeepTheirOffsetButStillReportTheEdge() {
        List<SnappedEdgesData> reported = new ArrayList<>();
        calculator.setOnSnapChanged(edges -> { reported.add(edges); return kotlin.Unit.INSTANCE; });

        // bottom 88 moved by 11 comes within reach of the other top, but a move over 10 is kept
        Translate move = calculator.computeSnap(1, new RectF(0, 38, 50, 88), new Matrix(), 0f, 11f);

        assertEquals(new Translate(0f, 11f), move);
        assertEquals(SnapEdge.BOTTOM, reported.get(0).getVerticalSnappedEdge());
    }
}

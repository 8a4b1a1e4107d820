/*
 * Runs the segmentation helper on a drawn 20x20 photo under Robolectric with native graphics: a
 * white field with a 10x10 red square in the middle. It takes the single result of the helper's
 * flow and checks that it is a Success whose bitmap has a fully transparent background pixel and
 * an unchanged red subject pixel.
 */
package segmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.segmentation.removal.SegmentationRequest;
import app.segmentation.removal.SegmentationResult;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SegmentationHelperTest {

    @Test
    public void backgroundRemovalKeepsTheSubjectAndClearsTheBackground() throws Exception {
        // what ML Kit's init provider does at the app's start (Robolectric creates no providers)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // The loops paint x and y from 5 to 14 inclusive, so (10, 10) lies inside the subject and
        // (1, 1) lies four pixels outside it, on the white.
        for (int y = 5; y < 15; y++) {
            for (int x = 5; x < 15; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }

        // runBlocking waits on the flow, and FlowKt.single takes its one value; single fails if
        // the flow emits nothing or more than one result.
        SegmentationResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.single(new SegmentationHelper().segment(new SegmentationRequest(photo)), continuation));

        // Putting result.toString() in the message means a failure shows what came back instead of
        // a Success.
        assertTrue(result.toString(), result instanceof SegmentationResult.Success);
        Bitmap cutOut = ((SegmentationResult.Success) result).getBitmap();
        // Only the alpha is checked here, because a cleared pixel's colour channels are not fixed.
        assertEquals(0, Color.alpha(cutOut.getPixel(1, 1)));
        // The whole ARGB value is compared, so the subject must keep both its colour and its full
        // opacity.
        assertEquals(Color.RED, cutOut.getPixel(10, 10));
    }
}

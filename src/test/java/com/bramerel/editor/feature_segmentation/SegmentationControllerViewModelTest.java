/*
 * Builds the segmentation view model over a preferences file named "segmentation" and a 20×20
 * white image with a red 10×10 square in its middle. It then runs background removal five times,
 * each in a blocking coroutine. Each run must leave a Result.Success whose bitmap is fully
 * transparent at pixel (1,1). The remaining usage must drop by one per run, going 4, 3, 2, 1 and
 * then 0. All five runs share the one view model and store, so each count depends on the runs
 * before it.
 */
package com.bramerel.editor.feature_segmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.appcompat.widget.l_2;
import app.adjust.AdjustItemsProvider;
import app.prefs.SharedPreferencesStore;
import app.segmentation.RemoveBackgroundCoroutineKt;
import app.segmentation.SegmentationControllerViewState;
import app.subscription.SubscriptionDataSource;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewImageItemData;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import result.Result;
import segmentation.SegmentationHelper;

/** Background removal on an image item through the segmentation panel's view model, and its free uses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SegmentationControllerViewModelTest {

    @Test
    public void eachRemovalCutsTheImageOutAndAnUnpaidUserHasNoFreeUseLeftAfterFive() throws Exception {
        // Sets up ML Kit's shared context for the Robolectric application before the segmentation
        // helper is built and used.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesStore<Object> store =
                new SharedPreferencesStore<>(context.getSharedPreferences("segmentation", Context.MODE_PRIVATE));
        SegmentationControllerViewModel viewModel = new SegmentationControllerViewModel(new SegmentationHelper(),
                new l_2(new SubscriptionDataSource(CoroutineScopeKt.MainScope())), new AdjustItemsProvider(store));
        // Runs whatever the constructors queued on the main looper, so the slot count read below
        // is settled first.
        ShadowLooper.idleMainLooper();
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // Only pixels 5 to 14 on each axis turn red. Pixel (1,1) stays in the white border, which
        // the loop expects to be transparent after removal.
        for (int y = 5; y < 15; y++) {
            for (int x = 5; x < 15; x++) photo.setPixel(x, y, Color.RED);
        }
        EditorViewImageItemData image = new EditorViewImageItemData(1, null, photo, CropType.CUSTOM, 20f, 20f, 0f, 0f,
                0f, 0, 0, 0, 0, 1f, 0f, 0f, 0f, false, false, null, null, null, null, null, "#000000", 0f, 20f, false);
        assertEquals(5, viewModel.getRemainingSlots());

        // After the n-th use the count must be 5 − n, so 4 after the first use and 0 after the
        // fifth.
        for (int use = 1; use <= 5; use++) {
            // runBlocking drives the suspending removeBackground from Java, with the continuation
            // as its last argument. It returns only after the call completes, so getCurrentState
            // below reflects this run.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> RemoveBackgroundCoroutineKt.removeBackground(viewModel, image, continuation));
            SegmentationControllerViewState state = viewModel.getCurrentState();
            // The state's string is the failure message, so a failed result shows what the state
            // held.
            assertTrue(state.toString(), state.getSegmentationExecutorResult() instanceof Result.Success);
            Bitmap cutOut = ((Result.Success<Bitmap>) state.getSegmentationExecutorResult()).getData();
            assertEquals(0, Color.alpha(cutOut.getPixel(1, 1)));
            assertEquals(5 - use, state.getRemainingUsage());
        }
        // the panel's listener sends the paywall instead of a sixth removal in this state
        assertFalse(viewModel.getCurrentState().isUserSubscribed());
        assertEquals(0, viewModel.getRemainingSlots());
    }
}

/*
 * Writes an 8x8 PNG into the app's cache directory, attaches an ImageView sized 48x48 to a real
 * Robolectric activity, and checks that ImageBindingAdapters.setImageFilePath ends with a drawable
 * set on the view.
 */
package bindingutils;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageBindingAdaptersTest {

    @Test
    public void filePathLoadsIntoTheImageView() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Coil loads into views that are attached and laid out
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        activity.setContentView(imageView, new ViewGroup.LayoutParams(48, 48));
        // Idling runs the pending layout pass, so the view is measured before the load is asked
        // for.
        ShadowLooper.idleMainLooper();

        ImageBindingAdapters.setImageFilePath(imageView, file.getPath());

        // Coil decodes off the main thread and sets the drawable on it
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(imageView.getDrawable());
    }
}

package start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PaywallBinding;
import app.welcome.CardItemBinding;
import app.welcome.WelcomeBinding;
import ui.settings.SettingsBinding;
import com.bramerel.editor.evtenex.R;
import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Function;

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
 * Not a test: the README's start command (mvn test -Dtest=StartScreens). Starts the content server,
 * then the manifest's launcher activity under the manifest's application, walks a new user through
 * the app (onboarding, paywall, the main screen's tabs, a new blank project in the editor) and saves
 * a PNG of each screen it shows into target/screens/. It stops at the first screen that does not
 * come, saying which, with a picture of what it showed instead, and where a screen shows one welcome
 * cover to a row, a cover that scrolls in without its picture or a listed control with no word on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {
    /** The welcome screen's three rows of covers. */
    private static final int[] COVER_ROWS = {R.id.recyclerViewFirst, R.id.recyclerViewSecond, R.id.recyclerViewThird};

    @Before
    public void startContentServer() throws Exception {
        ContentServer.start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void stopContentServer() {
        ContentServer.stop();
    }

    @Test
    public void showStart() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        Activity welcome = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
        View start = waitFor(welcome, "the welcome screen's start button", root -> {
            WelcomeBinding binding = find(root, WelcomeBinding.class);
            return binding != null && binding.startButton.isEnabled() ? binding.startButton : null;
        });
        // The rows scroll by themselves: each card that comes in whole has its picture's height, then its picture.
        for (int i = 0; i < 200; i++) {
            idle();
            if (pictured(welcome.getWindow().getDecorView(), false) == null) {
                save(welcome, "stopped");
                throw new AssertionError("a welcome cover scrolled in has no height for its picture");
            }
        }
        waitFor(welcome, "a picture on each welcome cover", root -> pictured(root, true));
        save(welcome, "1-welcome");
        // The covers: each of the three rows shows several whole cards side by side.
        for (int row : COVER_ROWS) {
            RecyclerView list = welcome.findViewById(row);
            int shown = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                shown += list.getChildAt(i).getLeft() >= 0 && list.getChildAt(i).getRight() <= list.getWidth() ? 1 : 0;
            }
            if (shown < 2) {
                throw new AssertionError("a welcome cover row shows " + shown + " whole cards");
            }
        }

        // Onboarding: the start button signs the user in and the paywall opens.
        start.performClick();
        View close = waitFor(welcome, "the paywall", root -> root.findViewById(R.id.imageViewCancel));
        save(welcome, "2-paywall");
        worded(find(welcome.getWindow().getDecorView(), PaywallBinding.class).restoreText);

        // Closing the paywall leaves onboarding for the main screen, on the templates tab.
        close.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = Shadows.shadowOf(welcome).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("closing the paywall opened no activity");
        }
        Activity main = launch(next);
        waitFor(main, "the templates from the content server", root -> filled(root.findViewById(R.id.recyclerViewTemplatePackList)));
        save(main, "3-templates");
        chrome(main, true, "the templates tab");

        main.findViewById(R.id.projectListFragment).performClick();
        waitFor(main, "the projects tab", root -> root.findViewById(R.id.recyclerViewProjects));
        save(main, "4-projects");
        chrome(main, true, "the projects tab");

        main.findViewById(R.id.settingsFragment).performClick();
        waitFor(main, "the settings tab", root -> root.findViewById(R.id.layoutAppTheme));
        save(main, "5-settings");
        for (int row : new int[] {R.id.layoutFollowUs, R.id.layoutShareApp, R.id.layoutRestoreSubscription,
                R.id.layoutCancelSubscription, R.id.layoutPrivacyPolicy}) {
            worded(main.findViewById(row));
        }
        worded(find(main.getWindow().getDecorView(), SettingsBinding.class).notificationSwitch);
        chrome(main, true, "the settings tab");

        // The project size screen's close returns to the tab it came from.
        main.findViewById(R.id.buttonCreateProject).performClick();
        waitFor(main, "the project sizes", root -> filled(root.findViewById(R.id.recyclerViewProjectSizes)));
        chrome(main, false, "the project sizes");
        main.findViewById(R.id.buttonBack).performClick();
        waitFor(main, "the settings tab after closing the project sizes", root -> !main.isFinishing()
                && Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.settingsFragment
                ? root : null);
        chrome(main, true, "the settings tab after closing the project sizes");

        // A new blank project: the create button, a size, the editor.
        main.findViewById(R.id.buttonCreateProject).performClick();
        waitFor(main, "the project sizes", root -> filled(root.findViewById(R.id.recyclerViewProjectSizes)));
        save(main, "6-project-size");
        main.findViewById(R.id.buttonApply).performClick();
        waitFor(main, "the editor", root ->
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.editorFragment
                        ? root : null);
        save(main, "7-editor");
        chrome(main, false, "the editor");
    }

    /** The bottom navigation and the create button show on the three tabs only. */
    private static void chrome(Activity main, boolean shown, String where) throws Exception {
        boolean navigation = main.findViewById(R.id.navigation).getVisibility() == View.VISIBLE;
        boolean create = main.findViewById(R.id.buttonCreateProject).getVisibility() == View.VISIBLE;
        if (navigation != shown || create != shown) {
            save(main, "stopped");
            throw new AssertionError("on " + where + " the bottom navigation is " + (navigation ? "shown" : "hidden")
                    + " and the create button " + (create ? "shown" : "hidden") + " (target/screens/stopped.png)");
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper and gives background work (sign-in, downloads) time until the view comes. */
    private static View waitFor(Activity activity, String what, Function<View, View> view) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            View found = view.apply(activity.getWindow().getDecorView());
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        save(activity, "stopped");
        throw new AssertionError("did not show " + what + " (target/screens/stopped.png is what it showed)");
    }

    private static void idle() {
        // Runs what is due and moves the clock on, so the app's short delays pass.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** A control carries a word for the user: a text of its own or inside it, not the "Text" placeholder. */
    private static void worded(View control) {
        if (!words(control)) {
            throw new AssertionError("a control carries no word: " + control);
        }
    }

    private static boolean words(View view) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            return !text.isEmpty() && !text.equals("Text");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (words(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Each welcome cover whole in its row has an image of some height (and, if loaded, with its picture). */
    private static View pictured(View root, boolean loaded) {
        for (int row : COVER_ROWS) {
            RecyclerView list = root.findViewById(row);
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                ImageView image = DataBindingUtil.<CardItemBinding>getBinding(card).image;
                if (card.getLeft() >= 0 && card.getRight() <= list.getWidth()
                        && (image.getHeight() == 0 || loaded && image.getDrawable() == null)) {
                    return null;
                }
            }
        }
        return root;
    }

    private static View filled(RecyclerView list) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    }

    private static <T extends ViewDataBinding> T find(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T inner = find(((ViewGroup) view).getChildAt(i), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static void save(Activity activity, String name) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawn as a device draws (each view on its own render node), so a view's canvas.setMatrix
        // stays relative to that view; a software canvas would take it relative to the window.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        PixelCopy.request(activity.getWindow(), bitmap, result -> { }, new Handler(Looper.getMainLooper()));
        idle();
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

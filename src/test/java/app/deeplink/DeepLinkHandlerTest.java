/*
 * Drives the application's AppsFlyer deep-link handler with hand-built link results and checks
 * what the main screen then shows. Before each test the local content server starts and the
 * storage and media permissions are granted, and after it the server stops. The pack test idles
 * the main looper in steps until remote config has set the image loader. It then builds the main
 * activity, waits for navigation to reach the pack detail screen and its adapter to fill, and
 * checks that the pending deep-link action reads None. The unknown-link test checks only that no
 * action is left pending.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.appcompat.app.AppCompatActivity;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.bramerel.editor.evtenex.EvtenexApplication;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragment;
import config.ImageEditorConfig;
import contentserver.ContentServer;
import deeplink.DeepLinkAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import template.packlist.TemplateItemViewState;

/** AppsFlyer deep links, handed to the application's handler, open what they name on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    /**
     * Robolectric's application instance, cast so the tests can reach its public deepLinkHandler
     * field; the cast throws if the manifest names another application class.
     */
    private final EvtenexApplication application = (EvtenexApplication) RuntimeEnvironment.getApplication();

    @Before
    public void startContentServer() throws Exception {
        ContentServer.start();
        // Grants read, write and media-image permissions to the application, so any permission
        // check made while these tests run sees them held.
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void stopContentServer() {
        ContentServer.stop();
    }

    /** Hands the link to the handler the application subscribed to AppsFlyer. */
    private void receive(String value, String key, String id) throws Exception {
        // The link carries two parameters: deep_link_value picks the action, and the key/id pair
        // names its target, for example pack_id → pack_story.
        Map<String, String> values = new HashMap<>();
        values.put("deep_link_value", value);
        values.put(key, id);
        // The result is built with a null error and handed to the handler directly on the test
        // thread, through the same callback AppsFlyer calls.
        application.deepLinkHandler.onDeepLinking(new DeepLinkResult(DeepLink.valueOf(values), null));
    }

    private static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, each pass advancing the main looper's clock 50 ms and sleeping
        // 50 ms so background work can progress: about 10 s before giving up.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a condition that turns true on the last pass still
        // passes; otherwise the message names what was awaited.
        if (!done.getAsBoolean()) {
            throw new AssertionError("did not " + what);
        }
    }

    @Test
    public void aPackLinkOpensThatPacksDetailScreen() throws Exception {
        receive("navigate_to_pack_detail", "pack_id", "pack_story");
        // As the welcome screen does, the main screen comes once remote config has set up the image sources.
        waitUntil("set up the image sources", () -> ImageEditorConfig.imageLoader != null);
        // setup() takes the activity through create, start, resume and visible, so its navigation
        // host exists before findNavController is called.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);

        // The destination is read again on each pass, because the navigation the handler asks for
        // can take several looper turns to land.
        waitUntil("open the pack's detail screen", () -> nav.getCurrentDestination().getId() == R.id.templatePackDetailFragment);
        assertEquals("pack_story", nav.getCurrentBackStackEntry().getArguments().getString("templatePackId"));
        // The detail fragment is the primary navigation fragment of the nav host's child fragment
        // manager, which is where NavController puts the current destination.
        TemplatePackDetailFragment detail = (TemplatePackDetailFragment) ((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        waitUntil("list the pack's templates", () -> detail.adapter.getItemCount() > 0);
        List<String> templates = new ArrayList<>();
        for (TemplateItemViewState item : detail.adapter.getTemplateItemViewStateList()) {
            templates.add(item.templateItemEntity.getTemplateName());
        }
        assertEquals(List.of("Green story", "Gold story"), templates);
        // With the pack screen open, the manager's pending action reads None.
        assertSame(DeepLinkAction.None.INSTANCE, application.deepLinkHandler.getDeeplinkManager().getDeeplinkAction().getValue());
    }

    @Test
    public void anUnknownLinkLeavesNothingToOpen() throws Exception {
        receive("navigate_to_somewhere", "pack_id", "pack_story");

        // Checked at once with no waiting: right after the handler returns, an unrecognised
        // deep_link_value leaves the action as None.
        assertSame(DeepLinkAction.None.INSTANCE, application.deepLinkHandler.getDeeplinkManager().getDeeplinkAction().getValue());
    }
}

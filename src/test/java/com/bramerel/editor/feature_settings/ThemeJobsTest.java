/*
 * Starts the welcome activity with UI-mode changes declared as handled, and puts a NavHostFragment
 * in it whose graph starts at settings. It then clicks the theme row and the dark option in the
 * selection dialog. Afterwards navigation must be back at settings, the default night mode must be
 * MODE_NIGHT_YES, and a repository over "evtenex_preferences" must read AppTheme.DARK. The test
 * then sets follow-system and calls the application's theme initializer, which must bring back
 * MODE_NIGHT_YES.
 */
package com.bramerel.editor.feature_settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.prefs.SharedPreferencesStore;
import com.bramerel.editor.evtenex.EvtenexApplication;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.feature_welcome.WelcomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import theme.AppTheme;
import themedata.AppThemeRepository;

/** A theme chosen in settings is stored, set as the night mode, and set again when the app starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvtenexApplication.class)
public class ThemeJobsTest {

    /**
     * Set by the test to the activity it builds, and destroyed in destroyAndResetNightMode.
     */
    private ActivityController<WelcomeActivity> shown;

    /** A live activity would take part in later night-mode changes. */
    @After
    public void destroyAndResetNightMode() {
        shown.destroy();
        // AppCompatDelegate's default night mode is static. Without this reset, the dark mode set
        // here would carry into the next test in the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @Test
    public void choosingDarkStoresItAndAppliesIt() throws Exception {
        // The host handles the night-mode change itself: recreated, it would come back without its graph.
        Context app = RuntimeEnvironment.getApplication();
        // With flags 0 this returns the activity's manifest entry. Re-registering it with
        // CONFIG_UI_MODE added makes Robolectric treat the activity as handling UI-mode changes
        // itself.
        ActivityInfo welcome = app.getPackageManager().getActivityInfo(new ComponentName(app, WelcomeActivity.class), 0);
        welcome.configChanges |= ActivityInfo.CONFIG_UI_MODE;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(welcome);
        shown = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = shown.get();
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host synchronously, so getNavController on the next line has a
        // controller to return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController nav = host.getNavController();
        // Uses the app's main graph but changes its start destination, so the settings screen
        // opens directly.
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph_main);
        graph.setStartDestination(R.id.settingsFragment);
        nav.setGraph(graph, null);
        idle();

        host.requireView().findViewById(R.id.layoutAppTheme).performClick();
        idle();
        assertEquals(R.id.themeSelectionDialog, nav.getCurrentDestination().getId());
        // The dialog is the last fragment added to the host's child manager, so the final element
        // of the list is the dialog.
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        shown.get(shown.size() - 1).requireView().findViewById(R.id.textViewDarkTheme).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppThemeRepository stored = new AppThemeRepository(new SharedPreferencesStore<>(app.getSharedPreferences(
                "evtenex_preferences", Context.MODE_PRIVATE)));
        assertEquals(AppTheme.DARK, stored.getAppTheme());

        // At the next start the application's initializer sets the stored theme again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((EvtenexApplication) app).themeInitializer.init();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Idles the main looper twenty times, because tasks run in one pass can post more work for the
     * next.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package com.bramerel.editor.feature_rateus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.prefs.SharedPreferencesStore;
import com.bramerel.editor.evtenex.EvtenexApplication;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.feature_welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import rateus.RateUsInfo;
import rateus.RateUsState;

/**
 * The project list opens the rate-us prompt only when its time has come: a day after an idle,
 * liked or rate-later state was stored, a week after a not-liked or e-mail one, never once rated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvtenexApplication.class)
public class RateUsJobsTest {

    private static final long DAY = 86_400_000L;
    private final SharedPreferencesStore<RateUsInfo> store = new SharedPreferencesStore<>(RuntimeEnvironment
            .getApplication().getSharedPreferences("evtenex_preferences", Context.MODE_PRIVATE));

    private ActivityController<WelcomeActivity> shown;
    private WelcomeActivity activity;
    private NavHostFragment host;

    /** A live activity would take part in later night-mode changes. */
    @After
    public void destroy() {
        shown.destroy();
    }

    @Test
    public void promptComesADayOnAndNeverAfterRating() {
        long now = System.currentTimeMillis();
        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(now - DAY + 60_000, RateUsState.IDLE));
        assertEquals(R.id.projectListFragment, openProjectList());
        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(now - DAY - 60_000, RateUsState.IDLE));
        assertEquals(R.id.reviewAskDialog, openProjectList());
        // The question, shown, stamps its time; liking leads to the rate-us dialog, rating to the store.
        assertTrue(stored().getLastTimestamp() >= now);
        click(host.getChildFragmentManager(), ReviewAskDialog.class, R.id.positiveButton);
        click(activity.getSupportFragmentManager(), RateUsDialogFragment.class, R.id.rateButton);
        DialogFragment rating = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RateUsDropRestrictionDialogFragment");
        ((AlertDialog) rating.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(RateUsState.RATED, stored().getLatestRateUsState());
        assertEquals(RateUsDialogsKt.STORE_URL, shadowOf(activity).getNextStartedActivity().getDataString());

        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(now - 30 * DAY, RateUsState.RATED));
        assertEquals(R.id.projectListFragment, openProjectList());
    }

    @Test
    public void aNotLikedAnswerWaitsAWeek() {
        long now = System.currentTimeMillis();
        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(now - 2 * DAY, RateUsState.NOT_LIKED_IT));
        assertEquals(R.id.projectListFragment, openProjectList());
        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(now - 8 * DAY, RateUsState.NOT_LIKED_IT));
        assertEquals(R.id.reviewAskDialog, openProjectList());
    }

    private RateUsInfo stored() {
        return store.get("KEY_RATE_US_PREFERENCES", null, RateUsInfo.class);
    }

    /** Opens the project list in a host holding the main screen's graph; returns where navigation stands. */
    private int openProjectList() {
        if (shown != null) {
            shown.destroy();
        }
        shown = Robolectric.buildActivity(WelcomeActivity.class).setup();
        activity = shown.get();
        host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph_main);
        graph.setStartDestination(R.id.projectListFragment);
        nav.setGraph(graph, null);
        idle();
        return nav.getCurrentDestination().getId();
    }

    private static void click(FragmentManager manager, Class<? extends Fragment> type, int button) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                fragment.requireView().findViewById(button).performClick();
            }
        }
        idle();
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

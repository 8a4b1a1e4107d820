package com.bramerel.editor.feature_rateus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.prefs.SharedPreferencesStore;
import intents.SettingsIntentProvider;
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
        // The question, shown, stamps its time; liking is stored and leads to the rate-us dialog,
        // rating there to the store.
        assertTrue(stored().getLastTimestamp() >= now);
        click(ReviewAskDialog.class, R.id.positiveButton);
        assertEquals(RateUsState.LIKED_IT, stored().getLatestRateUsState());
        assertEquals(R.id.rateUsDialogFragment, host.getNavController().getCurrentDestination().getId());
        click(RateUsDialogFragment.class, R.id.rateButton);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(RateUsState.RATED, stored().getLatestRateUsState());
        assertEquals(new SettingsIntentProvider(activity).createIntent().getDataString(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(R.id.projectListFragment, host.getNavController().getCurrentDestination().getId());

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

    /**
     * Each answer, given with the dialogs' own buttons, is stored, and the next prompt waits as that
     * answer asks: a week after not liked / e-mail later / e-mail sent, a day after rate later.
     */
    @Test
    public void eachAnswerIsStoredAndSetsTheNextPrompt() {
        long now = System.currentTimeMillis();
        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(now - 2 * DAY, RateUsState.IDLE));
        assertEquals(R.id.reviewAskDialog, openProjectList());
        click(ReviewAskDialog.class, R.id.negativeButton);
        assertEquals(RateUsState.NOT_LIKED_IT, stored().getLatestRateUsState());
        assertEquals(R.id.emailReviewDialogFragment, host.getNavController().getCurrentDestination().getId());
        click(EmailReviewDialogFragment.class, R.id.closeButton);
        assertEquals(RateUsState.SEND_EMAIL_LATER, stored().getLatestRateUsState());
        assertEquals(R.id.projectListFragment, host.getNavController().getCurrentDestination().getId());
        assertEquals(R.id.projectListFragment, reopenDaysLater(2));

        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(now - 8 * DAY, RateUsState.SEND_EMAIL_LATER));
        assertEquals(R.id.reviewAskDialog, openProjectList());
        click(ReviewAskDialog.class, R.id.negativeButton);
        click(EmailReviewDialogFragment.class, R.id.emailButton);
        assertEquals(RateUsState.SEND_EMAIL, stored().getLatestRateUsState());
        assertEquals(R.id.projectListFragment, reopenDaysLater(2));

        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(now - 8 * DAY, RateUsState.SEND_EMAIL));
        assertEquals(R.id.reviewAskDialog, openProjectList());
        click(ReviewAskDialog.class, R.id.positiveButton);
        click(RateUsDialogFragment.class, R.id.rateButton);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(RateUsState.RATE_LATER, stored().getLatestRateUsState());
        assertEquals(R.id.projectListFragment, host.getNavController().getCurrentDestination().getId());
        assertEquals(R.id.reviewAskDialog, reopenDaysLater(2));
    }

    /** Moves the stored answer the given days back, then opens the project list again. */
    private int reopenDaysLater(int days) {
        RateUsInfo info = stored();
        store.put("KEY_RATE_US_PREFERENCES", new RateUsInfo(info.getLastTimestamp() - days * DAY, info.getLatestRateUsState()));
        return openProjectList();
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

    /** Clicks a button of the shown dialog of that type, wherever the app put it. */
    private void click(Class<? extends Fragment> type, int button) {
        find(activity.getSupportFragmentManager(), type).requireView().findViewById(button).performClick();
        idle();
    }

    /** Answers the store dialog the rate-us dialog shows for its rate button. */
    private void answer(int which) {
        DialogFragment rating = find(activity.getSupportFragmentManager(), RateUsDropRestrictionDialogFragment.class);
        ((AlertDialog) rating.getDialog()).getButton(which).performClick();
        idle();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper and moves its clock on, so the dialogs' short pauses pass. */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

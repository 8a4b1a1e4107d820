/*
 * Builds the subscription view model over one l_2 instance, an AppDispatcher and an analytics
 * holder whose UserInfo is built from null. It then advances the main looper one second so the
 * package list state fills in. The list must hold two package states with the first selected. A
 * blocking subscribe from a freshly set-up FragmentActivity must then end in an Error event. After
 * it, premium.c on the same l_2 instance must yield false.
 */
package com.bramerel.editor.feature_subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsHolder;
import analytics2.AnalyticsDispatcher;
import analytics2.UserInfo;
import androidx.appcompat.widget.l_2;
import androidx.fragment.app.FragmentActivity;
import app.subscription.SubscriptionDataSource;
import dispatchers.AppDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import result.Result;
import subscription.SubscribeCoroutineKt;
import subscription.SubscriptionPackageItemViewState;
import subscription.SubscriptionResultEvent;

/** The paywall's packages come from RevenueCat; a purchase that fails leaves the user unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionViewModelTest {

    @Test
    public void listsThePackagesAndAFailedPurchaseLeavesTheUserUnpaid() throws Exception {
        l_2 premium = new l_2(new SubscriptionDataSource(CoroutineScopeKt.MainScope()));
        SubscriptionViewModel viewModel = new SubscriptionViewModel(premium, new AppDispatcher(),
                new AnalyticsHolder(new AnalyticsDispatcher(RuntimeEnvironment.getApplication(), () -> new UserInfo(null))));
        // Advances the main looper by one simulated second, so both queued and delayed tasks run
        // before the state is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        Result<?> packages = viewModel.getCurrentState().packageListResponse;
        // An unchecked cast: if the result is not a Success this throws ClassCastException, which
        // fails the test.
        java.util.List<?> items = ((Result.Success<java.util.List<?>>) packages).getData();
        assertEquals(2, items.size());
        assertTrue(((SubscriptionPackageItemViewState) items.get(0)).isSelected());

        // subscribe takes an activity. setup() drives this one through create, start and resume
        // before it is handed over.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SubscribeCoroutineKt.subscribe(viewModel, activity, continuation));

        assertTrue(viewModel.getCurrentState().subscriptionResultEvent instanceof SubscriptionResultEvent.Error);
        // runBlocking again bridges the suspending call. It queries the same premium instance the
        // view model was given.
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> premium.c(continuation)));
    }
}

/*
 * Presets the subscription state to true and runs the data source's suspend initialize to
 * completion with runBlocking. It then expects false, which shows the state comes from the billing
 * lookup rather than the preset flag.
 */
package app.subscription;

import static org.junit.Assert.assertFalse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionDataSourceTest {

    @Test
    public void premiumCheckReadsUnpaidFromTheBillingService() throws Exception {
        SubscriptionDataSource dataSource = new SubscriptionDataSource(CoroutineScopeKt.MainScope());
        dataSource.getSubscriptionState().setValue(true);

        // initialize() asks RevenueCat for the customer's entitlements; there is no purchase
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> InitializeCoroutineKt.initialize(dataSource, continuation));

        assertFalse(dataSource.getSubscriptionState().getValue());
    }
}

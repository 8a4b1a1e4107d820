package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import deeplink.DeepLinkAction;
import deeplink.DeepLinkActionRegistry;
import deeplink2.CategoryDeepLinkHandler;
import deeplink2.PackDetailDeepLinkHandler;
import deeplink2.TemplateEditDeepLinkHandler;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppsFlyer deep links become the pending navigation the template screens act on. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    private final DeepLinkManager manager = new DeepLinkManager();
    private final DeepLinkHandler handler = new DeepLinkHandler(new DeepLinkActionRegistry(new LinkedHashSet<>(java.util.Arrays.asList(
            new CategoryDeepLinkHandler(), new PackDetailDeepLinkHandler(), new TemplateEditDeepLinkHandler()))), manager);

    private void receive(String value, String key, String id) throws Exception {
        Map<String, String> values = new HashMap<>();
        values.put("deep_link_value", value);
        values.put(key, id);
        handler.onDeepLinking(new DeepLinkResult(DeepLink.valueOf(values), null));
    }

    @Test
    public void aPackLinkLeavesThatPackToOpen() throws Exception {
        receive("navigate_to_pack_detail", "pack_id", "pack-7");

        DeepLinkAction action = manager.getDeeplinkAction().getValue();
        assertEquals("pack-7", ((DeepLinkAction.NavigateToTemplatePackDetail) action).getTemplatePackId());
    }

    @Test
    public void anUnknownLinkLeavesNothingToOpen() throws Exception {
        receive("navigate_to_somewhere", "pack_id", "pack-7");

        assertSame(DeepLinkAction.None.INSTANCE, manager.getDeeplinkAction().getValue());
    }
}

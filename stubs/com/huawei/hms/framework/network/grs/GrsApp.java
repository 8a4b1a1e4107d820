// Stand-in for com.huawei.hms.framework.network.grs.GrsApp (Huawei GRS, served only by Huawei's
// repository): the brand whose folder prefixes GRS asset names; no brand is set, so no prefix.
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "";
    }
}

/*
 * Singleton that returns the h value of y9_2.b's current zza result. Both xm.l_2 callbacks only
 * pass the url to k7.e_2.h under the name url.
 */
package app.analytics;

import java.util.List;

import app.analytics.i2_2;
import app.analytics.j2_2;
import app.analytics.k2_2;
import v5.y9_2;

public final class UrlCallbackStub implements i2_2, xm.l_2 {
    public static final UrlCallbackStub instance = new UrlCallbackStub();

    @Override
    public Object zza() {
        j2_2 flags = k2_2.b;
        return y9_2.b.zza().h();
    }

    @Override
    public void b(xm.s_2 url, List list) {
        k7.e_2.h(url, "url");
    }

    @Override
    public void a(xm.s_2 url) {
        k7.e_2.h(url, "url");
    }
}

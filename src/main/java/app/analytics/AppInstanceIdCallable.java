/*
 * Callable that returns an app instance id only when analytics storage consent is granted, and
 * otherwise returns null.
 */
package app.analytics;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.analytics.g7_2;
import app.analytics.h_2;
import app.analytics.i_2;
import app.analytics.p7_2;

public final class AppInstanceIdCallable implements Callable {
    public final g7_2 service;

    public final p7_2 request;

    public AppInstanceIdCallable(g7_2 service, p7_2 request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        g7_2 service = this.service;
        String str = this.request.a;
        Objects.requireNonNull(str, "null reference");
        i_2 storedConsent = service.M(str);
        h_2 consentType = h_2.ANALYTICS_STORAGE;
        // Both checks must pass: the value M gives for the request's app id and the value parsed
        // from the request's own M field. If either denies analytics storage, the call logs the
        // denial and returns null.
        if (storedConsent.f(consentType) && i_2.b(this.request.M).f(consentType)) {
            return this.service.K(this.request).M();
        }
        this.service.e().E.a("Analytics storage consent denied. Returning null app instance id");
        return null;
    }
}

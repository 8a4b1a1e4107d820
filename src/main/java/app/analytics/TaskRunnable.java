/*
 * Runnable that multiplexes six tasks chosen by the integer type, casting target and argument
 * separately in each case. Callers must pair each type with matching object types, or a
 * ClassCastException follows at run time. Cases 0 and 1 act through the g7_2 held by an o4_2, and
 * case 2 builds a conditional property from a Bundle. Case 3 fills an AtomicReference and wakes a
 * waiter, case 4 calls l6_2.y, and every other type passes the argument down the service's w().A
 * chain.
 */
package app.analytics;

import android.content.ComponentName;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.b4_2;
import app.analytics.c_2;
import app.analytics.g7_2;
import app.analytics.j7_2;
import app.analytics.k2_2;
import app.analytics.k6_2;
import app.analytics.l6_2;
import app.analytics.m5_2;
import app.analytics.o4_2;
import app.analytics.p7_2;
import app.analytics.v_2;

public final class TaskRunnable implements Runnable {
    public final int type;

    public final Object target;

    public final Object argument;

    public TaskRunnable(Object obj, Object obj2, int type) {
        this.type = type;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                o4_2 scheduler = (o4_2) this.target;
                scheduler.a.a();
                Object argument = this.argument;
                // Calls o when k() on the argument's c field is null and s otherwise. In both
                // branches nothing happens if A finds no p7_2 for the app id.
                if (((c_2) argument).c.k() == null) {
                    g7_2 service = scheduler.a;
                    c_2 conditionalProperty = (c_2) argument;
                    Objects.requireNonNull(service);

                    String appId = conditionalProperty.a;
                    Objects.requireNonNull(appId, "null reference");

                    p7_2 appInfo = service.A(appId);
                    if (appInfo != null) {
                        service.o(conditionalProperty, appInfo);
                    }
                } else {
                    g7_2 service2 = scheduler.a;
                    c_2 conditionalProperty2 = (c_2) argument;
                    Objects.requireNonNull(service2);
                    String appId2 = conditionalProperty2.a;
                    Objects.requireNonNull(appId2, "null reference");

                    p7_2 appInfo2 = service2.A(appId2);
                    if (appInfo2 != null) {
                        service2.s(conditionalProperty2, appInfo2);
                    }
                }
                return;

            case 1:
                o4_2 scheduler2 = (o4_2) this.target;
                scheduler2.a.a();
                g7_2 service3 = scheduler2.a;
                p7_2 appInfo3 = (p7_2) this.argument;
                service3.c().i();
                service3.b();
                g5.n_2.f(appInfo3.a);
                service3.K(appInfo3);
                return;

            case 2:
                m5_2 frontend = (m5_2) this.target;
                Bundle bundle = (Bundle) this.argument;
                frontend.i();
                frontend.j();
                g5.n_2.i(bundle);
                String string = bundle.getString("name");
                g5.n_2.f(string);
                // Returns with a log entry when h() is false, before anything is built.
                if (!((b4_2) frontend.a).h()) {
                    ((b4_2) frontend.a).e().E.a("Conditional property not cleared since app measurement is disabled");
                    return;
                }

                // The property holds only the name from the bundle, with 0L, null and an empty
                // string in its other slots.
                j7_2 property = new j7_2(string, 0L, null, "");
                v_2 expiredEvent;
                try {
                    expiredEvent = ((b4_2) frontend.a).B().t0(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                // Origin is empty and the two event slots before expiredEvent are null. Missing
                // bundle numbers read as 0 and a missing active flag reads as false.
                c_2 conditionalProperty3 = new c_2(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                ((b4_2) frontend.a).z().n(conditionalProperty3);
                return;

            case 3:
                // Locks the reference itself so that notify is legal. The finally block wakes one
                // waiter even if computing the value throws, so a thread waiting on this reference
                // is not left blocked.
                synchronized (this.argument) {
                    try {
                        ((AtomicReference) this.argument).set(((b4_2) ((m5_2) this.target).a).g.s(((b4_2) ((m5_2) this.target).a).r().n(), k2_2.M));
                    } finally {
                        ((AtomicReference) this.argument).notify();
                    }
                }
                return;

            case 4:
                l6_2.y(((k6_2) this.target).c, (ComponentName) this.argument);
                return;
            default:
                ((AppMeasurementDynamiteService) this.target).a.w().A((u5.o1_2) this.argument);

                return;
        }
    }
}

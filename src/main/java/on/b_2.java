package on;

import app.analytics.u4_2;

import mn.d_2;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.GregorianChronology;

/**
 * Wraps Gregorian field V and reports its values as non-negative.
 */
public final class b_2 extends qn.b_2 {
    public static final b_2 c = new b_2();

    @Override
    public final long a(long instant, int value) {
        return this.b.a(instant, value);
    }

    @Override
    public final int b(long instant) {
        int value = this.b.b(instant);
        // A stored -5 reads as 5.
        return value < 0 ? -value : value;
    }

    @Override
    public final int j() {
        return this.b.j();
    }

    @Override
    public final int k() {
        // Negative values are folded to positive, so the minimum is 0.
        return 0;
    }

    @Override
    public final d_2 m() {
        return GregorianChronology.x0.C;
    }

    public b_2() {
        super(GregorianChronology.x0.V, DateTimeFieldType.b);
    }

    @Override
    public final long r(long instant) {
        return this.b.r(instant);
    }

    @Override
    public final long s(long instant) {
        return this.b.s(instant);
    }

    @Override
    public final long t(long instant) {
        return this.b.t(instant);
    }

    @Override
    public final long x(long instant, int value) {
        u4_2.n(this, value, 0, j());
        // Negative wrapped values keep their sign when set.
        if (this.b.b(instant) < 0) {
            value = -value;
        }
        return super.x(instant, value);
    }
}

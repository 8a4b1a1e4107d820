/*
 * Year-of-era field over the UTC Gregorian year field that reports years as absolute values. get
 * negates negative years, the minimum is 0, and set negates the value when the instant's year is
 * negative, so the wrapped year keeps its sign. Adding, rounding and remainder delegate unchanged
 * to the wrapped field, and c is the shared instance.
 */
package on;

import org.joda.time.DurationField;
import org.joda.time.field.DecoratedDateTimeField;
import org.joda.time.field.FieldUtils;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.GregorianChronology;

public final class b_2 extends DecoratedDateTimeField {
    public static final b_2 c = new b_2();

    @Override
    public final long add(long instant, int value) {
        return getWrappedField().add(instant, value);
    }

    @Override
    public final int get(long instant) {
        int value = getWrappedField().get(instant);
        // For example, a wrapped year of -5 reads as 5, and 2024 stays 2024.
        return value < 0 ? -value : value;
    }

    @Override
    public final int getMaximumValue() {
        return getWrappedField().getMaximumValue();
    }

    @Override
    public final int getMinimumValue() {
        return 0;
    }

    @Override
    public final DurationField getRangeDurationField() {
        // The range unit is eras, since the value repeats within each era.
        return GregorianChronology.getInstanceUTC().eras();
    }

    public b_2() {
        super(GregorianChronology.getInstanceUTC().year(), DateTimeFieldType.yearOfEra());
    }

    @Override
    public final long roundFloor(long instant) {
        return getWrappedField().roundFloor(instant);
    }

    @Override
    public final long roundCeiling(long instant) {
        return getWrappedField().roundCeiling(instant);
    }

    @Override
    public final long remainder(long instant) {
        return getWrappedField().remainder(instant);
    }

    @Override
    public final long set(long instant, int value) {
        // The bounds 0 to the wrapped maximum apply to the unsigned value, before any sign is
        // restored.
        FieldUtils.verifyValueBounds(this, value, 0, getMaximumValue());
        // Negative wrapped values keep their sign when set.
        if (getWrappedField().get(instant) < 0) {
            value = -value;
        }
        return super.set(instant, value);
    }
}

/*
 * Base for Joda ReadableInstant types: subclasses supply getMillis and getChronology, and this
 * class derives ordering, equality, hashing and an ISO date-time string from them. Ordering uses
 * the millis alone, while equality also needs the same chronology, so two instants can compare as
 * 0 and still be unequal.
 */
package timebase;

import org.joda.convert.ToString;

import org.joda.time.Chronology;
import org.joda.time.ReadableInstant;
import org.joda.time.format.ISODateTimeFormat;

public abstract class AbstractInstantBase implements ReadableInstant {

    @Override
    @ToString
    public String toString() {
        return ISODateTimeFormat.dateTime().print(this);
    }

    @Override
    public final int compareTo(ReadableInstant o) {
        ReadableInstant other = o;
        if (this == other) {
            return 0;
        }
        long thisMillis = getMillis();
        long otherMillis = other.getMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        // Compares the values instead of subtracting them, since the difference of two longs could
        // overflow.
        return (thisMillis < otherMillis ? -1 : 1);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ReadableInstant == false) {
            return false;
        }
        ReadableInstant other = (ReadableInstant) o;
        // equal only if both the millis and the calendar system match
        if (getMillis() == other.getMillis()) {
            Chronology calendarSystem = getChronology();
            Chronology otherCalendarSystem = other.getChronology();
            return calendarSystem == otherCalendarSystem
                    || calendarSystem != null && otherCalendarSystem != null && calendarSystem.equals(otherCalendarSystem);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long instant = getMillis();
        // Folds the 64-bit millis into 32 bits by XOR of the high and low halves; for millis
        // 0x100000002 this gives 2 ^ 1 = 3 before the chronology hash is added.
        int hash = (int) (instant ^ (instant >>> 32));
        hash += getChronology().hashCode();
        return hash;
    }

}

/*
 * Base for Joda ReadablePeriod types: subclasses supply getPeriodType and getValue, and this class
 * derives size, field types and lookup by field type from the period type. equals and hashCode
 * walk the fields by index, and toString prints ISO standard period text such as P1D.
 */
package timebase;

import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodPrinter;

import java.util.Locale;

import org.joda.convert.ToString;
import org.joda.time.DurationFieldType;
import org.joda.time.ReadablePeriod;

public abstract class AbstractPeriod implements ReadablePeriod {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof ReadablePeriod == false) {
            return false;
        }

        ReadablePeriod other = (ReadablePeriod) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }

        for (int i = 0; i < size; i++) {
            // Field types are compared by reference and fields are matched by position, so equal
            // values held under differently ordered period types are unequal.
            if (getValue(i) != other.getValue(i) ||
                    getFieldType(i) != other.getFieldType(i)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int total = 17;
        int size = size();
        for (int i = 0; i < size; i++) {
            // Mixes each value and field type hash into the running total, starting at 17 with
            // multiplier 27; a one-field period with value 1 gives 27*(27*17+1), which is 12420,
            // plus the field type's hash.
            total = 27 * total + getValue(i);
            total = 27 * total + getFieldType(i).hashCode();
        }
        return total;
    }

    @Override
    @ToString
    public final String toString() {
        PeriodFormatter formatter = ISOPeriodFormat.standard();
        PeriodPrinter printer = formatter.getPrinter();
        if (printer == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
        // Sizes the buffer from the printer's computed length so that it does not have to grow
        // while printing.
        StringBuffer buffer = new StringBuffer(printer.calculatePrintedLength(this, formatter.getLocale()));
        printer.printTo(buffer, this, formatter.getLocale());
        return buffer.toString();
    }

    public final int indexOf(DurationFieldType type) {
        return getPeriodType().indexOf(type);
    }

    @Override
    public final int get(DurationFieldType type) {
        int index = indexOf(type);
        // A field type missing from this period type reads as 0 instead of failing.
        return (index == -1 ? 0 : getValue(index));
    }

    @Override
    public final DurationFieldType getFieldType(int index) {
        return getPeriodType().getFieldType(index);
    }

    @Override
    public final int size() {
        return getPeriodType().size();
    }

}

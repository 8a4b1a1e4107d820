/*
 * Makes toString final, keeping AbstractInstantBase's ISO date-time text for every subclass.
 */
package timebase;

import org.joda.convert.ToString;

public abstract class AbstractFormattedInstant extends AbstractInstantBase {

    @Override
    @ToString
    public final String toString() {
        return super.toString();
    }

}

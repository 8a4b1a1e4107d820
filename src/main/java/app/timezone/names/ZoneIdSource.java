/*
 * Contract for looking up a Joda DateTimeZone by id and for listing the ids that a source
 * supports.
 */
package app.timezone.names;

import java.util.Set;

import org.joda.time.DateTimeZone;

public interface ZoneIdSource {
    DateTimeZone getZone(String id);
    Set<String> getZoneIds();
}

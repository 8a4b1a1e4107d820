/*
 * Zone source that knows only UTC. getZone maps "UTC" in any letter case to DateTimeZone.UTC and
 * returns null for every other id, including null. getZoneIds reports that single id.
 */
package app.timezone.names;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcZoneIdSource implements ZoneIdSource {

    public static final Set<String> ZONE_IDS = Collections.singleton("UTC");

    @Override
    public final DateTimeZone getZone(String id) {
        DateTimeZone result = null;
        if ("UTC".equalsIgnoreCase(id)) {
            result = DateTimeZone.UTC;
        }

        return result;
    }

    @Override
    public final Set<String> getZoneIds() {
        return ZONE_IDS;
    }
}

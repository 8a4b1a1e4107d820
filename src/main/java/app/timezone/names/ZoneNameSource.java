/*
 * Contract for a localized short or long zone name, given a locale, a zone id and a name type.
 */
package app.timezone.names;

import java.util.Locale;

public interface ZoneNameSource {
    String getLongName(Locale locale, String id, String type);
    String getShortName(Locale locale, String id, String type);
}

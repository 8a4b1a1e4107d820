/*
 * Supplies localized short and long time zone names from the JDK's DateFormatSymbols zone tables.
 * Each table row is id, long standard, short standard, long daylight and short daylight.
 * lookupZoneNames builds, on the first request for a locale and id, a map keyed by the English
 * short names of the standard and daylight variants. getShortName and getLongName then take index
 * 0 or 1 of the pair it returns. lookupZoneName keeps a parallel cache keyed by Boolean for
 * standard or daylight time. Both lookups are synchronized because they fill the shared caches.
 */
package app.timezone.names;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import java.text.DateFormatSymbols;

public final class ZoneNameProvider implements ZoneNameSource {

    /**
     * Cache of locale, then zone id, then English short name, leading to a {local short name,
     * local long name} pair.
     */
    public HashMap<Locale, Map<String, Map<String, Object>>> namesByLocale = createMap();
    /**
     * Cache of locale, then zone id with any "Etc/" prefix removed, then Boolean (true for
     * standard time), leading to a {short, long} pair.
     */
    public HashMap<Locale, Map<String, Map<Boolean, Object>>> offsetsByLocale = createMap();

    public final HashMap createMap() {
        return new HashMap(7);
    }

    // Returns {short name, long name} in the locale, keyed by the English short name.
    public final synchronized String[] lookupZoneNames(Locale locale, String id, String type) {
        String[] localNames = null;
        // A null locale or null id skips the cache entirely and returns null.
        if (locale != null && id != null) {
            Map byId = namesByLocale.get(locale);
            if (byId == null) {
                byId = createMap();
                namesByLocale.put(locale, byId);
            }
            Map byType = (Map) byId.get(id);
            // The empty map is stored before it is filled, so an id missing from either table is
            // cached as empty and later calls return null without rescanning.
            if (byType == null) {
                HashMap created = createMap();
                byType = created;
                byId.put(id, byType);
                String[] englishNames = null;
                for (String[] row : DateFormatSymbols.getInstance(Locale.ENGLISH).getZoneStrings()) {
                    // Rows shorter than 5 are skipped because indexes up to 4 are read below.
                    if (row != null && row.length >= 5 && id.equals(row[0])) {
                        englishNames = row;
                        break;
                    }
                }

                for (String[] row : DateFormatSymbols.getInstance(locale).getZoneStrings()) {
                    if (row != null && row.length >= 5 && id.equals(row[0])) {
                        localNames = row;
                        break;
                    }
                }

                if (englishNames != null && localNames != null) {
                    // Example: for a row whose English short names are EST and EDT, type "EST"
                    // yields the local standard pair and type "EDT" yields the local daylight
                    // pair.
                    created.put(englishNames[2], new String[]{localNames[2], localNames[1]});
                    // Standard and daylight short names coincide: keep the daylight entry apart
                    if (englishNames[2].equals(englishNames[4])) {
                        // Example: if both English short names are GMT, the daylight pair is
                        // stored under "GMT-Summer" so it does not overwrite the standard pair.
                        created.put(englishNames[4] + "-Summer", new String[]{localNames[4], localNames[3]});
                    } else {
                        created.put(englishNames[4], new String[]{localNames[4], localNames[3]});
                    }
                }
            }
            // A type that matches neither stored key returns null.
            return (String[]) byType.get(type);
        }
        return null;
    }

    // Returns {short name, long name} in the locale for standard (true) or daylight (false) time.
    public final synchronized String[] lookupZoneName(Locale locale, String id, String type, boolean standardTime) {
        String[] localNames = null;
        if (locale != null && id != null) {
            // Removes the prefix so that, for example, "Etc/UTC" is looked up and cached as "UTC".
            if (id.startsWith("Etc/")) {
                id = id.substring(4);
            }
            Map map = this.offsetsByLocale.get(locale);
            if (map == null) {
                map = createMap();
                this.offsetsByLocale.put(locale, map);
            }

            Map mapS = (Map) map.get(id);
            if (mapS == null) {
                HashMap created = createMap();
                mapS = created;
                map.put(id, mapS);
                String[] englishNames = null;
                for (String[] row : DateFormatSymbols.getInstance(Locale.ENGLISH).getZoneStrings()) {
                    if (row != null && row.length >= 5 && id.equals(row[0])) {
                        englishNames = row;
                        break;
                    }
                }

                for (String[] row : DateFormatSymbols.getInstance(locale).getZoneStrings()) {
                    if (row != null && row.length >= 5 && id.equals(row[0])) {
                        localNames = row;
                        break;
                    }
                }

                if (englishNames != null && localNames != null) {
                    created.put(Boolean.TRUE, new String[]{localNames[2], localNames[1]});
                    created.put(Boolean.FALSE, new String[]{localNames[4], localNames[3]});
                }
            }
            // standardTime is boxed to Boolean.TRUE or Boolean.FALSE, which match the keys stored
            // above.
            return (String[]) mapS.get(standardTime);
        }
        return null;
    }

    @Override
    public String getShortName(Locale locale, String id, String type) {
        String result;
        String[] names = lookupZoneNames(locale, id, type);
        if(names == null) {
            result = null;
        } else {
            // Index 0 of the pair is the short name; getLongName reads index 1 from the same
            // cached pair.
            result = names[0];
        }
        return result;
    }

    @Override
    public String getLongName(Locale locale, String id, String type) {
        String result;
        String[] names = lookupZoneNames(locale, id, type);
        if(names == null) {
            result = null;
        } else {
            result = names[1];
        }
        return result;
    }
}

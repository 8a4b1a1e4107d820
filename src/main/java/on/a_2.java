/*
 * Per-locale table of era, weekday, month and AM/PM names taken from DateFormatSymbols and cached
 * in the static map n. The constructor re-indexes months to 1..12 and weekdays to 1..7 starting on
 * Monday. It then fills case-insensitive name-to-number maps (g for eras, h for weekdays, i for
 * months) through a, and records the longest name lengths through c. b hands out one shared
 * instance per locale.
 */
package on;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    /**
     * Locale-to-instance cache read and filled only by b.
     */
    public static ConcurrentHashMap n = new ConcurrentHashMap();
    public final String[] f;
    public final String[] a;
    public final TreeMap<String, Integer> g;
    public final int m;
    public final int j;
    public final int l;
    public final int k;
    public final String[] d;
    public final TreeMap<String, Integer> i;
    public final String[] e;
    public final String[] c;
    public final String[] b;
    public final TreeMap<String, Integer> h;

    public a_2(Locale locale) {
        DateFormatSymbols symbols = org.joda.time.DateTimeUtils.getDateFormatSymbols(locale);
        this.a = symbols.getEras();
        this.b = d(symbols.getWeekdays());
        this.c = d(symbols.getShortWeekdays());
        String[] monthNames = symbols.getMonths();
        // Index 0 stays null so that a month number indexes directly; for example, months[1] holds
        // getMonths()[0].
        String[] months = new String[13];
        for (int index = 1; index < 13; index++) {
            months[index] = monthNames[index - 1];
        }
        this.d = months;
        String[] shortMonthNames = symbols.getShortMonths();
        String[] shortMonths = new String[13];
        for (int index = 1; index < 13; index++) {
            shortMonths[index] = shortMonthNames[index - 1];
        }
        this.e = shortMonths;
        this.f = symbols.getAmPmStrings();
        // Shared boxed values 0..12. Method a maps a name at array index k to values[k], so each
        // name maps to its position.
        Integer[] values = new Integer[13];
        for (int index = 0; index < 13; index++) {
            values[index] = Integer.valueOf(index);
        }
        this.g = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        a(this.g, this.a, values);
        // For English locales, BCE and CE are also accepted as eras 0 and 1.
        if ("en".equals(locale.getLanguage())) {
            this.g.put("BCE", values[0]);
            this.g.put("CE", values[1]);
        }
        this.h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        a(this.h, this.b, values);
        a(this.h, this.c, values);
        // Digit strings also parse to themselves: "1" to "7" for weekdays here, and "1" to "12"
        // for months below.
        for (int index = 1; index <= 7; index++) {
            this.h.put(String.valueOf(index).intern(), values[index]);
        }
        this.i = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        a(this.i, this.d, values);
        a(this.i, this.e, values);
        for (int index = 1; index <= 12; index++) {
            this.i.put(String.valueOf(index).intern(), values[index]);
        }
        this.j = c(this.a);
        this.k = c(this.b);
        c(this.c);
        this.l = c(this.d);
        c(this.e);
        this.m = c(this.f);
    }

    /**
     * Walks names from last to first and maps each non-null name to the value at the same index.
     * Because later puts overwrite earlier ones, the lowest index wins when names collide
     * case-insensitively, and null slots such as index 0 are skipped.
     */
    public static void a(TreeMap<String, Integer> map, String[] names, Integer[] values) {
        int length = names.length;
        while (true) {
            int index = length - 1;
            if (length > 0) {
                String name = names[index];
                if (name != null) {
                    map.put(name, values[index]);
                }
                length = index;
            } else {
                return;
            }
        }
    }

    /** Returns the cached symbols for the locale, or the default locale when it is null. */
    public static a_2 b(Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        a_2 symbols = (a_2) n.get(locale);
        if (symbols != null) {
            return symbols;
        }
        a_2 created = new a_2(locale);
        // If two threads build an instance at once, putIfAbsent keeps the first one stored, and
        // both callers return that one.
        a_2 existing = (a_2) n.putIfAbsent(locale, created);
        return existing == null ? created : existing;
    }

    /**
     * Returns the length of the longest non-null name, or 0 for an empty or all-null array.
     */
    public static int c(String[] names) {
        int maxLength = 0;
        int length = names.length;
        while (true) {
            int index = length - 1;
            if (length <= 0) {
                return maxLength;
            }
            String name = names[index];
            if (name != null) {
                int nameLength = name.length();
                if (nameLength > maxLength) {
                    maxLength = nameLength;
                }
            }
            length = index;
        }
    }

    /** Shifts weekday names so that index 1 is Monday and index 7 is Sunday. */
    public static String[] d(String[] names) {
        String[] shifted = new String[8];
        for (int index = 1; index < 8; index++) {
            // Trace: shifted[1..6] take names[2..7] and shifted[7] takes names[1], while
            // shifted[0] stays null.
            shifted[index] = names[index < 7 ? index + 1 : 1];
        }
        return shifted;
    }
}

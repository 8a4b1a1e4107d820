// Stand-in for an obfuscated library value set no served class could be matched with: keyed values
// (i) and the keys set explicitly (d); e() copies both.
package h2;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final Map<String, Object> values = new HashMap<>();
    public Object d = new HashMap<String, Boolean>();

    @SuppressWarnings("unchecked")
    public g_2 e() {
        g_2 copy = new g_2();
        copy.values.putAll(values);
        ((Map<String, Boolean>) copy.d).putAll((Map<String, Boolean>) d);
        return copy;
    }

    public void i(String key, Object value) {
        values.put(key, value);
    }
}

// Stand-in for the instance registry of Huawei AGConnect core (AGConnectInstance's instance map,
// served only by Huawei's repository), under the name the tree uses: instances by name, guarded by
// lock.
package instances;

import java.util.HashMap;
import java.util.Map;

public final class InstanceStore {
    public static final Object lock = new Object();
    public static final Map<String, Object> instances = new HashMap<>();

    private InstanceStore() {
    }
}

// Stand-in for Huawei AGConnect core's AGConnectServicesConfigImpl (served only by Huawei's
// repository), under the obfuscated name the tree uses: the services config of one package.
package app.context;

import android.content.Context;

import config.InstanceProvider;

public class e_2 extends InstanceProvider {
    public final Context context;
    public final String packageName;

    public e_2(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}

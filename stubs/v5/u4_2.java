// Stand-in for the Gservices reader of play-services-measurement (package-private in the served
// library): holds the context whose content resolver is queried.
package v5;

import android.content.Context;

public final class u4_2 {
    public final Context a;

    public u4_2(Context a) {
        this.a = a;
    }
}

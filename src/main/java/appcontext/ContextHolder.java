/*
 * Immutable holder for a single Context that is set at construction.
 */
package appcontext;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public ContextHolder(final Context context) {
        this.context = context;
    }
}

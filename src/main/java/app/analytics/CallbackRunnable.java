/*
 * Runnable that calls E on its owner's a field. The boolean passed to the constructor is not
 * stored.
 */
package app.analytics;

import app.analytics.e3_2;

public final class CallbackRunnable implements Runnable {
    public final e3_2 owner;

    public CallbackRunnable(e3_2 owner, boolean flag) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.a.E();
    }
}

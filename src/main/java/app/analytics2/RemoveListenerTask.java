/*
 * Task that removes one listener from a broadcaster's set when run; removing a listener that is
 * not there changes nothing.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: <init>
// 2: run

public final class RemoveListenerTask extends Task {
    public final Broadcaster provider;
    public final Listener listener;

    public RemoveListenerTask(Broadcaster provider, Listener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.provider.listeners.remove(this.listener);
    }
}

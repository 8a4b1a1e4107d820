/*
 * Turns a PairEvent into a SizeEvent by building a Size from the pair's two values and posting it
 * to the shared EventBus.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: accept

public final class ProfileEventListener implements Listener {
    @Override
    public final void accept(Object obj) {
        PairEvent pairEvent = (PairEvent) obj;

        int d1 = pairEvent.first.value;
        int d2 = pairEvent.second.value;
        Size size = new Size(d1, d2);

        SizeEvent event = new SizeEvent(size, 3);

        EventBus bus = EventBus.getInstance();
        bus.post(event);
    }
}

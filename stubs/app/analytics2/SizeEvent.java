package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): a size event.
public final class SizeEvent {
    public final Size size;
    public final int type;

    public SizeEvent(Size size, int type) {
        this.size = size;
        this.type = type;
    }
}

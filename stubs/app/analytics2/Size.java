package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): a width and height.
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

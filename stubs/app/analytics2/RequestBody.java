package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): an HTTP request body.
public interface RequestBody {
}

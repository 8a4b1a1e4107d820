package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): a task posted to a provider.
public abstract class Task {
    public abstract void run() throws Exception;
}

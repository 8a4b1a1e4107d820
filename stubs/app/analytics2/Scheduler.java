package app.analytics2;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the agent's task scheduler.
public final class Scheduler {
    public static void init() {
    }
}

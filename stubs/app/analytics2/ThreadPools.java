package app.analytics2;

import java.util.concurrent.Executor;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the agent's executors; here every type runs its tasks on the calling thread.
public final class ThreadPools {
    public enum Type {
        PROVIDER
    }

    public static Executor forType(Type type) {
        return Runnable::run;
    }
}

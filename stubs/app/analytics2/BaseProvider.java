package app.analytics2;

import java.util.concurrent.Executor;

import app.analytics.AnalyticsLogger;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the base of the state providers: runs posted tasks on its executor.
public class BaseProvider {
    public final String name;
    public final Executor executor;

    public BaseProvider(String name, Executor executor) {
        this.name = name;
        this.executor = executor;
    }

    public void post(Task task) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                AnalyticsLogger.log(6, name, e.toString());
            }
        });
    }
}

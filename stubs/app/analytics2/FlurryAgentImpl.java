package app.analytics2;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the agent and its start tasks; the tasks do nothing.
public final class FlurryAgentImpl {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static FlurryAgentImpl instance;
    public List modules;

    public static synchronized FlurryAgentImpl getInstance() {
        if (instance == null) {
            instance = new FlurryAgentImpl();
        }
        return instance;
    }

    public void submit(Runnable task) {
        task.run();
    }

    public void logEvent(String name, EventRecord.EventType type, Map params, boolean timed, boolean sendImmediately) {
    }

    public static final class RegisterTask implements Runnable {
        public RegisterTask(Context context, List modules) {
        }

        @Override
        public void run() {
        }
    }

    public static final class StartTask implements Runnable {
        @Override
        public void run() {
        }
    }

    public static final class SetEnabledTask implements Runnable {
        public SetEnabledTask(boolean enabled) {
        }

        @Override
        public void run() {
        }
    }

    public static final class LaunchTask implements Runnable {
        public LaunchTask(String buildVersion, Context context) {
        }

        @Override
        public void run() {
        }
    }

    public static final class FinishInitTask implements Runnable {
        @Override
        public void run() {
        }
    }

    public static final class SetUserIdTask implements Runnable {
        public SetUserIdTask(String userId) {
        }

        @Override
        public void run() {
        }
    }
}

/*
 * A Runnable whose run does nothing, shared through a single instance.
 */
package app.runtime;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}

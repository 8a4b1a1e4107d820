package app.contract;

/**
 * Receives the results a {@link ResultSource} hands out.
 */
public interface ResultListener {
}

/*
 * Binds a logger to a fixed level and two flags, so callers pass only a message and up to three
 * values. Every method forwards to logMessage and fills unused value slots with null.
 */
package app.analytics;

public final class LogWrapper {
    public final AnalyticsLogger logger;
    /**
     * level, enabled and verbose are passed unchanged on every call; nothing here interprets them.
     */
    public final int level;
    public final boolean enabled;
    public final boolean verbose;
    public LogWrapper(AnalyticsLogger logger, int level, boolean enabled, boolean verbose) { this.logger = logger; this.level = level; this.enabled = enabled; this.verbose = verbose; }
    public void log(String message) {
        logger.logMessage(level, enabled, verbose, message, null, null, null);
    }
    public void logWithValue(String message, Object value) { logger.logMessage(level, enabled, verbose, message, value, null, null); }
    public void logWithValues(String message, Object val1, Object val2) { logger.logMessage(level, enabled, verbose, message, val1, val2, null); }
    public void logWithThreeValues(String message, Object val1, Object val2, Object val3) {
        logger.logMessage(level, enabled, verbose, message, val1, val2, val3);
    }
}

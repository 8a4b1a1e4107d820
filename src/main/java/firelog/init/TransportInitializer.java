/*
 * Builds "common" logging options after a required-property check, then looks them up in the
 * shared Loggers cache, creating that cache on first use; all of this runs while holding the
 * Loggers class lock.
 */
package firelog.init;

import logging.Logger;
import logging.LoggerCache;
import logging.LoggingOptions;
import logging.Loggers;

/** Builds the "common" logging options and makes sure a logger exists for them. */
public final class TransportInitializer {
    public TransportInitializer() {
        Class<Loggers> lock = Loggers.class;
        synchronized (lock) {
            // Bit 1 marks enableFirelog as set, bit 2 marks firelogEventType as set.
            byte flags = (byte) ((byte) 1 | 2);
            // The flags are 1|2 = 3 here, so this check passes; with flags 1 the message would
            // read "Missing required properties: firelogEventType".
            if (flags != 3) {
                StringBuilder missingProperties = new StringBuilder();
                if ((flags & 1) == 0) {
                    missingProperties.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    missingProperties.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missingProperties)));
            }
            LoggingOptions request = new LoggingOptions("common", true, 1);
            // Java monitors are reentrant, so taking the same lock again does not block.
            synchronized (lock) {
                if (Loggers.cache == null) {
                    Loggers.cache = new LoggerCache();
                }
                Logger response = (Logger) Loggers.cache.get(request);
            }
        }
    }
}

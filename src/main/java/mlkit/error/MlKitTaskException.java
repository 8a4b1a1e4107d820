/*
 * Exception that wraps a failure from running ML Kit tasks under one fixed message and keeps the
 * original throwable as its cause.
 */
package mlkit.error;

import com.google.android.gms.common.internal.Preconditions;

public final class MlKitTaskException extends Exception {

    public MlKitTaskException(Throwable e) {
        super("Internal error has occurred when executing ML Kit tasks", e);
        Preconditions.checkNotEmpty("Internal error has occurred when executing ML Kit tasks", "Provided message must not be empty.");
    }
}

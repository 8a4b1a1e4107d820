/*
 * Checked exception that carries only a message, built on the Firebase exception base type.
 */
package app.crashlytics.error;

import com.google.firebase.FirebaseException;

public final class NativeSessionException extends FirebaseException {
    public NativeSessionException(String message) {
        super(message);
    }
}

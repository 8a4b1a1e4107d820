package mlkit.error;

import g5.n_2;

public final class MlKitTaskException extends Exception {

    public MlKitTaskException(Throwable e) {
        super("Internal error has occurred when executing ML Kit tasks", e);
        // The message is fixed, so the detail is carried only by the cause e.
        n_2.g("Internal error has occurred when executing ML Kit tasks", "Provided message must not be empty.");
    }
}

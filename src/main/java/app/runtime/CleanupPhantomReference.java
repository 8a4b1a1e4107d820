/*
 * A phantom reference that enqueues on the given queue once its referent is collected, and keeps a
 * set of references and a cleanup action. That action is always the shared no-op runnable.
 */
package app.runtime;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupPhantomReference extends PhantomReference {

    public final Set references;

    public final Runnable cleanupAction;

    public CleanupPhantomReference(Object object, ReferenceQueue referenceQueue, Set references) {
        super(object, referenceQueue);
        Runnable cleanupAction = NoOpRunnable.INSTANCE;
        this.references = references;
        this.cleanupAction = cleanupAction;
    }
}

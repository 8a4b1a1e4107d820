/*
 * Contract for objects that expose a Lifecycle through getLifecycle.
 */
package androidx.lifecycle;

@SuppressWarnings({"WeakerAccess", "unused"})
public interface LifecycleOwner {

    Lifecycle getLifecycle();
}

/*
 * Watches a navigation back-stack entry's lifecycle and, once it reaches ON_DESTROY, detaches a
 * second observer from that entry's lifecycle; the two fields are set once in the constructor and
 * read on each event.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavBackStackEntry;

/** Removes the given observer from the owner's lifecycle once that lifecycle is destroyed. */
public final class ObserverRemover implements LifecycleEventObserver {
    /**
     * The entry whose lifecycle is used for removal, not the source passed with each event.
     */
    public final NavBackStackEntry owner;
    public final LifecycleEventObserver observer;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        NavBackStackEntry itemBackgroundColorBinding = this.owner;
        LifecycleEventObserver observerToRemove = this.observer;
        // Every event other than ON_DESTROY leaves the observer attached.
        if (event == Lifecycle.Event.ON_DESTROY) {
            itemBackgroundColorBinding.getLifecycle().removeObserver(observerToRemove);
        }
    }

    public ObserverRemover(NavBackStackEntry itemBackgroundColorBinding, LifecycleEventObserver observer) {
        this.owner = itemBackgroundColorBinding;
        this.observer = observer;
    }
}

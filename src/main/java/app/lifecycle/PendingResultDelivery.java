package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

/** On resume, hands a stored value for the key to the callback and then clears it from the saved state. */
public final class PendingResultDelivery<T> implements LifecycleEventObserver {
    public final Function1 callback;
    public final String key;
    public final NavBackStackEntry owner;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        NavBackStackEntry itemBackgroundColorBinding = this.owner;
        String str = this.key;
        Function1 function1 = this.callback;
        // Runs on every resume, so a value stored while paused arrives when the owner next
        // resumes.
        if (event == Lifecycle.Event.ON_RESUME) {
            // This checks the key, not the value, so a key mapped to null is still cleared even
            // though the callback is skipped.
            if (itemBackgroundColorBinding.getSavedStateHandle().contains(str)) {
                Object result = itemBackgroundColorBinding.getSavedStateHandle().get(str);
                if (result != null) {
                    function1.invoke(result);
                }
                // The key is removed from the handle (values, live data and flows) after delivery,
                // so a later resume does not deliver the same value again.
                SavedStateHandle sessionGate = itemBackgroundColorBinding.getSavedStateHandle();
                sessionGate.remove(str);
            }
        }
    }

    public PendingResultDelivery(NavBackStackEntry itemBackgroundColorBinding, String str, Function1 function1) {
        this.owner = itemBackgroundColorBinding;
        this.key = str;
        this.callback = function1;
    }
}

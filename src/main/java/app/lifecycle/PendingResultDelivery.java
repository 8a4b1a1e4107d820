package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.t0_2;

import binding.ItemBackgroundColorBinding;

import functions.Callback;

/** On resume, hands a stored value for the key to the callback and then clears it from the saved state. */
public final class PendingResultDelivery implements LifecycleEventObserver {
    public final Callback callback;
    public final String key;
    public final ItemBackgroundColorBinding owner;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ItemBackgroundColorBinding itemBackgroundColorBinding = this.owner;
        String str = this.key;
        Callback function1 = this.callback;
        // Runs on every resume, so a value stored while paused arrives when the owner next
        // resumes.
        if (event == Lifecycle.Event.ON_RESUME) {
            // This checks the key, not the value, so a key mapped to null is still cleared even
            // though the callback is skipped.
            if (itemBackgroundColorBinding.sessionGate().a.containsKey(str)) {
                Object result = itemBackgroundColorBinding.sessionGate().a.get(str);
                if (result != null) {
                    function1.invoke(result);
                }
                // The key is removed from all three maps after delivery, so a later resume does
                // not deliver the same value again.
                t0_2 sessionGate = itemBackgroundColorBinding.sessionGate();
                sessionGate.a.remove(str);
                t0_2.b_2 removedEntry = (t0_2.b_2) sessionGate.c.remove(str);
                sessionGate.d.remove(str);
            }
        }
    }

    public PendingResultDelivery(ItemBackgroundColorBinding itemBackgroundColorBinding, String str, Callback function1) {
        this.owner = itemBackgroundColorBinding;
        this.key = str;
        this.callback = function1;
    }
}

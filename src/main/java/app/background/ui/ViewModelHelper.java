/*
 * Resolves the lazy owner, initialising it on first use, casts it to ViewModelStoreOwner and
 * returns its ViewModelStore, throwing with the given message if that store is null.
 */
package app.background.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

// Reads the ViewModelStore of a lazily resolved owner.
public final class ViewModelHelper {

    public static ViewModelStore requireViewModelStore(Lazy ownerLazy, String message) {
        ViewModelStore store = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, message);
        return store;
    }
}

/*
 * Contract for objects that provide a ViewModelStore through getViewModelStore.
 */
package androidx.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}

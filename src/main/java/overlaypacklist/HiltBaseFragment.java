/*
 * Gives a fragment Hilt injection. On first attach it builds a context wrapper, gets the fragment
 * component from a lazily created FragmentComponentManager, and calls inject() once. getContext
 * and the layout inflater both hand out that wrapper, so views and lookups made through the
 * fragment see the component. The ViewModel factory is routed through Hilt's defaults. Both attach
 * paths cast this to OverlayPackListFragment, so subclasses must be of that type.
 */
package overlaypacklist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import component.ComponentHolder;

public abstract class HiltBaseFragment extends Fragment implements ComponentHolder {
    /**
     * Volatile so that the double-checked creation in generatedComponent shows other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Set before inject() runs, so whichever onAttach overload comes first does the injection and
     * the other skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The condition holds on the first attach or on reattaching to the same activity; a
        // fragment kept alive and moved to a new activity fails it.
        h6_2.b(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component does not implement
            // FragmentComponentHolder.
            FragmentComponentHolder holder = (FragmentComponentHolder) this.generatedComponent();
            // Checks the concrete fragment type before injecting
            OverlayPackListFragment fragment = (OverlayPackListFragment) this;
            holder.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentComponentHolder holder = (FragmentComponentHolder) generatedComponent();
            // Same type check as the Activity overload; a fragment that is not an
            // OverlayPackListFragment fails here with ClassCastException.
            OverlayPackListFragment fragment = (OverlayPackListFragment) this;
            holder.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context, so views inflated for this fragment see the same
        // component-aware context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock means two racing threads create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // This is an override for fragments in the androidx library.
    @Override
    public final Context getContext() {
        // Returns null whenever detached. Otherwise the wrapper, once
        // built, is returned.
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    /**
     * Builds the wrapper from the host context on the first call and reuses it afterwards; callers
     * here invoke it only after attach or after a non-null context check.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt-injected ViewModels get their dependencies and any
        // other ViewModel falls back to the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

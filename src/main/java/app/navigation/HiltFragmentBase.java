/*
 * Base fragment that connects Hilt injection to attach. It creates a fragment component manager
 * lazily, wraps the host context in a component context, and injects members once, on the first
 * attach. getContext and the layout inflater both hand out the wrapped context. The injected flag
 * and the cached wrapper carry over to later attaches. onAttach(Activity) also checks that a
 * reattach targets the same activity.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragmentBase extends Fragment implements component.ComponentHolder {

    /**
     * Built on the first inject call and kept from then on, so later attaches reuse the wrapper
     * made from the first context.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock used only to create the component manager.
     */
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injectFragment runs at most once per instance.
     */
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // A first unlocked check skips the lock once the manager exists; the second check under
        // the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is put in front of the fragment's default factory, which is kept as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the component-wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach and after detach; otherwise the wrapper is
        // returned.
        if (super.getContext() == null) {
            // With no underlying context, no wrapper is built and null is returned.
            return null;
        }
        inject();
        return this.componentContext;
    }

    public final void inject() {
        if (this.componentContext == null) {
            // Uses the underlying context from the superclass, because this class's getContext
            // returns the wrapper itself.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper = this.componentContext;
        // sameActivity stays true when no wrapper is cached yet or when the cached wrapper's
        // activity is the one being attached.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        h6_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag is set before calling the component, so a second attach skips injection.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Follows the same path as the Activity overload but without the activity comparison.
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment();
        }
    }
}

/*
 * Both attach paths build the context wrapper before injecting, so injection and later getContext
 * calls see one wrapper. getContext returns null while the fragment has no host context.
 * generatedComponent creates the FragmentComponentManager once with double-checked locking on
 * componentLock, and inject casts its component to MaskFragmentInjector.
 */
package frame.mask;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of FrameMaskListFragment, in the form of the other fragment bases: a wrapped context
 * and inflater, the fragment component built once, injection on the first attach.
 */
public abstract class Hilt_FrameMaskListFragment extends Fragment implements ComponentHolder {
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a later attach brings a different activity than the one the kept wrapper was
        // built for; the first attach, with no wrapper yet, passes.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void inject() {
        // The flag keeps injection to one call even when both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            ((MaskFragmentInjector) generatedComponent()).injectFrameMaskListFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached instead of building a wrapper.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater the superclass returns, so the inflater also carries this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Built once and kept, so re-attaches reuse the first wrapper, which the check in
        // onAttach(Activity) compares against.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

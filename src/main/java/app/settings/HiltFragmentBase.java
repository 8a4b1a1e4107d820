/*
 * Supplies dependency injection for the settings fragment: it lazily builds one
 * FragmentComponentManager, wraps the fragment's context so lookups go through that component, and
 * injects the fragment once on first attach. Both onAttach overloads first create the context
 * wrapper, then cast the generated component to SettingsInjector and inject this instance as a
 * SettingsFragment. The injected flag ensures later attaches skip injection. getContext, the
 * layout inflater and the default view model factory all hand out wrapped versions of what the
 * superclass provides.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_settings.SettingsFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements component.ComponentHolder {

    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock for the one-time creation of componentManager in generatedComponent().
     */
    public final Object componentLock = new Object();

    /**
     * Built once from the base context on first need and reused afterwards; onAttach(Activity)
     * checks that a later activity matches the one it wraps.
     */
    public ContextWrapper contextWrapper;

    /**
     * Shared by both onAttach overloads so each instance is injected at most once.
     */
    public boolean injected;

    public HiltFragmentBase() {
        injected = false;
    }

    /**
     * injected is not assigned here; it keeps its default of false.
     */
    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only when no wrapper exists yet, or the value FragmentComponentManager.b takes from the existing
        // wrapper is this same activity.
        h6_2.b((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        // The flag is set before inject runs, so a repeated attach cannot inject twice.
        if (!injected) {
            injected = true;
            ((SettingsInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SettingsInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the superclass inflater, so views inflated for this fragment see the
        // wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists,
        // and the second check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context there is nothing to wrap, so null is returned.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() because this class's getContext() calls back into this
            // method and would recurse while the wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through DefaultViewModelFactories instead of returning it
        // directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}

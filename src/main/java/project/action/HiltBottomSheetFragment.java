/*
 * Base for a bottom sheet dialog fragment that takes part in Hilt injection. On attach it wraps
 * the host context with FragmentComponentManager's wrapper, builds the fragment component lazily
 * under a lock, and injects through OptionsEntryPoint at most once per instance. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views inflated here resolve through it.
 * ViewModels come from Hilt's default fragment factory, with the superclass factory as the
 * fallback.
 */
package project.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.editor.feature_projects.options.ProjectItemOptionsDialogFragment;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheetFragment
        extends component.BottomSheetDialogBase
        implements ComponentHolder {
    /**
     * Created once from the base context, on the first attach or the first getContext call, and
     * reused afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before the inject call, so a second onAttach through either overload does not inject
     * again.
     */
    public boolean injected = false;

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is true on a first attach, when no wrapper exists yet, or when the wrapper
        // resolves to this same activity; a fragment re-attached to a different activity makes it
        // false.
        h6_2.b(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // Runs after super.onAttach so that super.getContext() is non-null when the wrapper is
        // built.
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            OptionsEntryPoint entryPoint = (OptionsEntryPoint) generatedComponent();
            // Checks the concrete fragment type before injecting.
            ProjectItemOptionsDialogFragment fragment = (ProjectItemOptionsDialogFragment) this;
            entryPoint.inject11();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            OptionsEntryPoint entryPoint = (OptionsEntryPoint) generatedComponent();
            // Checks the concrete fragment type before injecting.
            ProjectItemOptionsDialogFragment fragment = (ProjectItemOptionsDialogFragment) this;
            entryPoint.inject11();
        }
    }

    /**
     * Wraps the inflater's context so that layouts inflated in this fragment see the Hilt
     * component context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked creation: componentManager is volatile and is checked again under
     * componentLock, so concurrent callers create only one manager.
     */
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

    @Override
    public final Context getContext() {
        // Returns null whenever there is no base context (before attach, after detach). Otherwise
        // the wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    /**
     * Does nothing once the wrapper exists; it is called only where super.getContext() is
     * non-null, either after super.onAttach or after the null check in getContext.
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Hilt's factory serves the ViewModels it can create, with the superclass factory passed in as
     * the fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

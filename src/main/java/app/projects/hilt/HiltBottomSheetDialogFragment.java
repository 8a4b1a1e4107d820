/*
 * Base bottom sheet dialog fragment that connects itself to a Hilt fragment component. On attach
 * it wraps the host context, lazily builds the component manager and injects members once per
 * instance. getContext and onGetLayoutInflater both hand out the wrapped context, so context
 * lookups and view inflation see the component. generatedComponent creates the
 * FragmentComponentManager with double-checked locking on componentLock. inject() must run after
 * super.onAttach, because it reads super.getContext() to build the wrapper.
 */
package app.projects.hilt;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBottomSheetDialogFragment extends component.BottomSheetDialogBase
        implements component.ComponentHolder {

    /**
     * Wrapper built by inject(); it stays null until the fragment is first attached or asked for
     * its context, and it is never rebuilt afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that has been
     * fully constructed by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures members are injected only once, even when both onAttach overloads run for the same
     * attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The condition holds on the first attach, when no wrapper exists yet, or when the
        // existing wrapper belongs to the same activity that is attaching now.
        h6_2.b(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Members are injected only once per instance.
        if (!injected) {
            injected = true;
            FragmentComponentCallback callback = (FragmentComponentCallback) generatedComponent();
            UpdateProjectNameDialogFragment fragment = (UpdateProjectNameDialogFragment) this;
            callback.injectMembers();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            FragmentComponentCallback callback = (FragmentComponentCallback) generatedComponent();
            UpdateProjectNameDialogFragment fragment = (UpdateProjectNameDialogFragment) this;
            callback.injectMembers();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilds the inflater on a component-aware context, so views inflated for this fragment
        // resolve through the Hilt wrapper rather than the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists,
        // and the inner check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(
                            this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null instead of wrapping a null base context; otherwise the
        // wrapper is created on demand.
        if (super.getContext() == null) {
            return null;
        }
        inject();
        return componentContext;
    }

    /** Wraps the fragment's base context for Hilt the first time it is needed. */
    public final void inject() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(
                    context,
                    this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models requested from this fragment go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}

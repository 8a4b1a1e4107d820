/*
 * Adds Hilt wiring to a fragment: a component built lazily, a wrapped context, wrapped inflaters
 * and a Hilt view model factory. On the first onAttach, through either overload, the component is
 * built, cast to FragmentInjector, and injectFrameSelectionFragment runs; the injected flag stops
 * it from running again. getContext returns one wrapper built from the base context.
 * onGetLayoutInflater wraps each inflater it receives in a new wrapper.
 */
package app.frame.select;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_frames.FrameSelectionFragment;

import component.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFrameFragment extends Fragment implements ComponentHolder {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set once by initContextWrapper and reused after that.
     */
    public ContextWrapper contextWrapper;
    /**
     * Makes injection happen only on the first attach, whichever onAttach overload runs.
     */
    public boolean injected = false;

    public HiltFrameFragment(
            int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltFrameFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.contextWrapper;
        // The condition is true when no wrapper exists yet, or when the wrapper's activity is the
        // one now given; a second attach to a different activity makes it false.
        h6_2.b(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(
                        wrappedActivity) == activity, // Provided Activity is the one Wrapped
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Must come after super.onAttach so that super.getContext() is set when the wrapper is
        // built.
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Casting this to FrameSelectionFragment throws ClassCastException for any other
            // subclass.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            FrameSelectionFragment fragment = (FrameSelectionFragment) this;
            injector.injectFrameSelectionFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, but without the activity match check.
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            FrameSelectionFragment fragment = (FrameSelectionFragment) this;
            injector.injectFrameSelectionFragment();
        }
    }

    // Use the base class's context until onAttach has been called
    @Override
    public final Context getContext() {
        // Without a base context (before attach or after detach) this returns null. Otherwise the
        // wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    // Use a wrapped base LayoutInflater
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the base inflater in a new context wrapper bound to this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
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
        // Runs once; later calls keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Default view model factory wrapped for Hilt
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

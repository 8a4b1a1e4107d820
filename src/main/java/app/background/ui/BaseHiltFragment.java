/*
 * Connects a fragment to Hilt through FragmentComponentManager. It builds the fragment's component
 * lazily on first request and wraps the host context with this fragment. Both getContext and the
 * layout inflater hand out that wrapped context, and the fragment is injected on its first attach.
 * The two onAttach overloads share the injected flag and the contextWrapper field, so whichever
 * runs first does the work and later calls skip it. The default ViewModel factory is also routed
 * through Hilt's fragment factory.
 */
package app.background.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_background.BackgroundSelectionFragment;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for BackgroundSelectionFragment: wraps the context and injects the fragment once.
 */
public abstract class BaseHiltFragment extends Fragment implements ComponentHolder {

    /**
     * Volatile so the unlocked null test in generatedComponent sees a manager built on another
     * thread; it stays null until the first call.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; final so every thread synchronizes on the same
     * object.
     */
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a later attach through either onAttach overload never injects a
     * second time.
     */
    public boolean injected = false;
    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The condition passes on the first attach because contextWrapper is still null; after
        // that it holds only if the activity found from the existing wrapper is the activity now
        // attaching.
        Context parentContext = contextWrapper;
        h6_2.b(parentContext == null ||
                        FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            Injectable injector = (Injectable) generatedComponent();
            BackgroundSelectionFragment fragment = (BackgroundSelectionFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;
            Injectable injector = (Injectable) generatedComponent();
            BackgroundSelectionFragment fragment = (BackgroundSelectionFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater the superclass returns, so views inflated through it see the
        // Hilt-wrapped context rather than the host's own.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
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
        Context context = super.getContext();
        // This returns null whenever the host context is gone. Otherwise
        // callers always get the wrapper, never the raw context.
        if (context == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Builds the wrapper once; later calls keep that first wrapper even if the host context
     * changes, which is what the activity check in onAttach(Activity) compares against.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public ContextWrapper contextWrapper;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Hilt base for the image-selection fragment. It wraps the fragment's context so injection can
 * resolve fragment-scoped bindings, creates the component manager lazily, and injects once on
 * first attach through DataImageSelectionInjector. Both onAttach overloads call ensureContext
 * before generatedComponent. getContext and onGetLayoutInflater hand out the wrapped context
 * instead of the raw one.
 */
package imageselection;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_images.DataImageSelectionFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DataImageSelectionBaseFragment extends Fragment implements component.ComponentHolder {
    /**
     * Created once and never cleared, so a later attach keeps the first wrapper;
     * onAttach(Activity) checks it against the new activity.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Volatile, and paired with componentLock, for the double-checked creation in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so repeated attaches never inject a second time.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = false;
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        if (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            sameContext = true;
        }
        // sameContext is true when no wrapper exists yet or the wrapper resolves to this same
        // activity; it is passed to h6_2.b with the retention message.
        h6_2.b(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            DataImageSelectionInjector injector = (DataImageSelectionInjector) generatedComponent();
            DataImageSelectionFragment fragment = (DataImageSelectionFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            DataImageSelectionInjector injector = (DataImageSelectionInjector) generatedComponent();
            DataImageSelectionFragment fragment = (DataImageSelectionFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this inflater get the component wrapper as their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists, and the locked re-check stops
        // two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // This returns null whenever the base context is gone. Otherwise it always
        // returns the same wrapper.
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return this.componentContextWrapper;
    }

    /** Wraps the base context once so Hilt can resolve fragment-scoped bindings. */
    public final void ensureContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public DataImageSelectionBaseFragment() {
    }

    public DataImageSelectionBaseFragment(int contentLayoutId) {
        // Passes the layout id to Fragment, which inflates it in its default onCreateView.
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so Hilt-annotated view models receive their
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

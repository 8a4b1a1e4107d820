/*
 * Attaches a Hilt component to a bottom-sheet dialog fragment and injects it through
 * ReviewAskInjector the first time it is attached. The host context is wrapped once and cached in
 * componentContext; getContext returns that wrapper, and onGetLayoutInflater builds its inflater
 * from a wrapper too. The component manager is created lazily under componentLock, and view models
 * use a factory derived from this fragment.
 */
package rateus2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.editor.feature_rateus.ReviewAskDialog;

import component.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReviewAskDialogBase extends BottomSheetDialogFragment implements ComponentHolder {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the first, unlocked null check in generatedComponent sees a manager another
     * thread has already published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection when onAttach runs again on the same instance or both
     * overloads are called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity = true;
        // Null wrapper means first attach, which always passes. Otherwise the activity must match
        // the one FragmentComponentManager.b gives for the wrapper.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        h6_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach, so super.getContext() is already the host context the wrapper
        // is made from.
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement ReviewAskInjector, or this cast throws ClassCastException.
        ReviewAskInjector injector = (ReviewAskInjector) generatedComponent();
        ReviewAskDialog dialog = (ReviewAskDialog) this;
        injector.injectReviewAskDialog();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ReviewAskInjector injector = (ReviewAskInjector) generatedComponent();
        ReviewAskDialog dialog = (ReviewAskDialog) this;
        injector.injectReviewAskDialog();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater comes from a wrapper around the parent inflater, so inflated views get a
        // component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // component.ComponentHolder
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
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
        // Returns null before attach and after detach. Otherwise the wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    /**
     * Calls super.getContext() so it does not recurse through the overriding getContext; once set,
     * the wrapper is never replaced.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory is built by DefaultViewModelFactories from this fragment and the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

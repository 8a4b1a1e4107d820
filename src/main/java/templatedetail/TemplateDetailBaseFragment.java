/*
 * Hooks TemplatePackDetailFragment into its Hilt component. Each onAttach calls super first; then
 * initComponentContext wraps the host context, and inject fills the members through
 * generatedComponent, whose manager is built lazily under componentLock. getContext and the layout
 * inflater both hand out the wrapped context, and before attach getContext is null.
 */
package templatedetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import app.templatedetail.TemplateDetailFragmentInjector;
import component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of TemplatePackDetailFragment: injects it through its component once, on first attach, and wraps its context and inflater.
 */
public abstract class TemplateDetailBaseFragment extends Fragment implements ComponentHolder {
    /**
     * The wrapper is made once and then reused on every later attach; the Activity overload checks
     * that it still fits.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so that the lock-free null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // The condition is true on a first attach, or when the existing wrapper's activity is this
        // same one; otherwise the message shown applies.
        h6_2.b(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) may already have run the Activity overload, so these two calls
        // repeat; the null check and the injected flag make them do nothing the second time.
        initComponentContext();
        inject();
    }

    /** Injects the members once per instance; the Activity and Context overloads can both run. */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TemplateDetailFragmentInjector) generatedComponent()).injectTemplatePackDetailFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the inner check stops a second
        // thread from making another one.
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
        // A detached fragment gets null, and no wrapper is created.
        if (super.getContext() == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

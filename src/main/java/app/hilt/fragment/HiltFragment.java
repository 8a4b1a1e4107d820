/*
 * Base fragment that ties Hilt injection to the fragment lifecycle. On attach it builds a fragment
 * context wrapper and injects through the generated component, but only on the first attach.
 * getContext, the layout inflater and the default ViewModel factory are routed through Hilt's
 * fragment helpers, so inflated views and ViewModels see the same component. generatedComponent
 * lazily creates the FragmentComponentManager that all of these calls share.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import component.ComponentHolder;

public abstract class HiltFragment extends Fragment implements ComponentHolder {
    /**
     * Set by ensureContextWrapper and then handed out by getContext for as long as the fragment
     * has a host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before injecting, so the two onAttach overloads, which can both run for one attach,
     * inject only once.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or when the existing wrapper belongs to
        // the activity now attaching.
        h6_2.b(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            MediaImageListFragment mediaImageListFragment = (MediaImageListFragment) this;
            fragmentInjector.injectMediaImageListFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            MediaImageListFragment mediaImageListFragment = (MediaImageListFragment) this;
            fragmentInjector.injectMediaImageListFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment instead of the plain host
        // context, so they can reach this fragment's Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // component.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field. Only one FragmentComponentManager is ever created, and other
        // threads see it fully built.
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
    public Context getContext() {
        // Returns null whenever there is no host context. Otherwise the wrapper is
        // returned.
        if (super.getContext() != null) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    /**
     * The wrapper captures super.getContext() on the first call and is never replaced. The check in H
     * guards against a different activity.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so ViewModels are created through
        // Hilt with the default factory as its base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

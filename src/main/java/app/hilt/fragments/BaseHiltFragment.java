/*
 * Gives fragment subclasses a lazily built Hilt component and injects their members once, when the
 * fragment first attaches. Both onAttach overloads wrap the host context before injecting.
 * getContext and the layout inflater then hand out contexts wrapped around this fragment. View
 * models come from Hilt's factory layered over the default one.
 */
package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import component.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements ComponentHolder {
    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs first injects and any later attach
     * skips it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer test avoids locking once a manager exists; the inner one stops two threads
        // that both saw null from each building a manager.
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
        // Returns null whenever there is no host context. Otherwise the wrapper
        // is returned.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when the existing wrapper still leads
        // to the activity now attaching.
        h6_2.b(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component must implement FragmentInjector, and the cast below throws
            // ClassCastException for any subclass other than BackgroundImageListFragment.
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            // This base class only serves BackgroundImageListFragment.
            BackgroundImageListFragment backgroundImageListFragment = (BackgroundImageListFragment) this;
            fragmentInjector.injectBackgroundImageListFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            BackgroundImageListFragment backgroundImageListFragment = (BackgroundImageListFragment) this;
            fragmentInjector.injectBackgroundImageListFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is passed the superclass factory to fall back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

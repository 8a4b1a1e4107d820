/*
 * Gives a fragment its Hilt component without generated code: the component manager is built
 * lazily under a lock, the host context and the layout inflater are both wrapped by
 * FragmentComponentManager, and the fields are injected from onAttach. Injection therefore happens
 * before onCreate and before any view exists, and getContext exposes the wrapped context only
 * while the fragment has a host.
 */
package ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bramerel.editor.feature_welcome.WelcomeFragment;

import component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of the welcome fragment: injects it once, when first attached, through
 * WelcomeFragmentInjector, creates its view models through Hilt's factory, and hands its view to
 * onViewCreated(View).
 */
public abstract class BaseFragment extends Fragment implements ComponentHolder {
    /**
     * Made on the first attach and kept across later attaches; getContext returns this wrapper
     * instead of the plain host context.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a second thread waiting on componentLock finds the manager
        // already set and does not build another one.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
        // The flag is set before the inject call, so a fragment attached again after a detach is
        // not injected a second time.
        if (!injected) {
            injected = true;
            ((WelcomeFragmentInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached this returns null, as a plain Fragment does, even though
        // componentContext still holds the last host's wrapper.
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Final, so subclasses override the one-argument onViewCreated below, and the super call
     * always runs first.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }
}

/*
 * Base fragment that builds its dependency component on demand and injects itself once on attach.
 * It also wraps its context and layout inflater so both resolve through that component. The
 * context wrapper is built from the base context the first time it is needed and then kept.
 * Injection casts this to TemplatePackListFragment, so the concrete instance must be one.
 */
package template.packlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements ComponentHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Rejects a later attach to a different activity once a wrapper exists. The check runs
        // before ensureContextWrapper, so on the first attach the wrapper is still null and the
        // check passes.
        h6_2.b(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps injection to a single run, even when both onAttach overloads run
        // for one attach.
        if (!injected) {
            injected = true;
            final Injectable injector = (Injectable) generatedComponent();
            final TemplatePackListFragment fragment = (TemplatePackListFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            final Injectable injector = (Injectable) generatedComponent();
            final TemplatePackListFragment fragment = (TemplatePackListFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one manager is ever created.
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
        // Returns null whenever the base context is null (before attach, after detach); otherwise
        // the wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Needs a non-null base context, so it is called only after super.onAttach or after getContext
     * has checked for null. Once built, the wrapper is never rebuilt here.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

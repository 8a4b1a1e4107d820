/*
 * Base fragment that connects to Hilt's fragment component. It creates the component manager
 * lazily, wraps the host context, and injects dependencies on the first attach. getContext and
 * both onAttach overloads prepare the same wrapper, and onGetLayoutInflater wraps its inflater's
 * context. The injected flag makes injection run once even when both overloads are called.
 */
package app.background.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import component.ComponentHolder;

public abstract class HiltBaseFragment
extends Fragment
implements ComponentHolder {

    /**
     * Volatile so that the unlocked first read in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltBaseFragment() {
        this.injected = false;
    }

    /**
     * Builds the wrapper once from the real context. Later calls keep the first wrapper, so it
     * stays tied to the first attached context.
     */
    public final void createContextWrapper() {
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        if (fragmentContextWrapper != null) return;
        Context context = super.getContext();
        this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is unset, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach and after detach this returns null. Otherwise the wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }
        this.createContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
        // The default factory is handed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, delegateFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when no wrapper exists yet or when the wrapper's activity is this same activity. A
        // different activity means the fragment was attached again somewhere else.
        boolean sameContext = this.contextWrapper == null || FragmentComponentManager.findActivity((Context)this.contextWrapper) == activity;
        h6_2.b(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createContextWrapper();
        // Both attach overloads share this flag, so whichever runs first injects and the other
        // returns here.
        if (this.injected) return;
        this.injected = true;
        Injectable injectable = (Injectable)this.generatedComponent();
        BackgroundMediaFragment fragment = (BackgroundMediaFragment)this;
        injectable.injectBackgroundMediaFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.createContextWrapper();
        if (this.injected) return;
        this.injected = true;
        Injectable injectable = (Injectable)this.generatedComponent();
        BackgroundMediaFragment fragment = (BackgroundMediaFragment)this;
        injectable.injectBackgroundMediaFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters returned here are built from the wrapped context, so inflated views receive
        // the wrapper instead of the plain context.
        ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return LayoutInflater.from((Context)fragmentContextWrapper);
    }
}

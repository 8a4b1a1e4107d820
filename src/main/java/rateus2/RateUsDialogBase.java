/*
 * Gives a bottom-sheet dialog fragment its Hilt component, a context wrapper bound to that
 * component and a matching view-model factory, then injects it through RateUsInjector. Attaching
 * builds the wrapper from the host context and caches it, and getContext and inflation hand out
 * wrapped contexts. generatedComponent creates the component manager lazily and once, guarded by
 * componentLock.
 */
package rateus2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.editor.feature_rateus.RateUsDialogFragment;

import component.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RateUsDialogBase extends BottomSheetDialogFragment implements ComponentHolder {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true just before injection, so any later onAttach on this instance returns early.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity = true;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        // sameActivity is false only when a wrapper already exists and findActivity for it is not
        // the newly attached activity. The flag and the message are passed to h6_2.b.
        h6_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RateUsInjector) generatedComponent()).inject((RateUsDialogFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has already stored the host context, so the wrapper can be built from it
        // here.
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RateUsInjector) generatedComponent()).inject((RateUsDialogFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // component.ComponentHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Only the first thread to hold the lock with the manager still null creates
                    // it; all callers then share this one manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach and after detach the framework context is null, so null is returned and no
        // wrapper is built from a null context.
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
        // View models get a factory that DefaultViewModelFactories derives from this fragment and
        // the framework's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

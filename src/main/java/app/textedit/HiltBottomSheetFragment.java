/*
 * Base bottom-sheet fragment that sets up Hilt injection and a wrapped context. On attach it
 * builds the context wrapper once, then injects once through the component. A
 * FragmentComponentManager supplies that component and is created lazily under a lock. getContext
 * and onGetLayoutInflater both return the wrapped context, so inflated views and context lookups
 * see it. The default view-model factory is routed through DefaultViewModelFactories. The
 * component is cast to TextEditInjector, so the generated component must implement that interface
 * or attaching throws ClassCastException.
 */
package app.textedit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.editor.feature_text_edit.TextEditFragment;

import component.ComponentHolder;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements ComponentHolder {

    /**
     * Stays null until initContextWrapper first runs with a non-null base context; after that
     * getContext returns it.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Makes injection happen once per fragment instance, however many attach callbacks run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The check passes before any wrapper exists, or when the cached wrapper still resolves to
        // the same activity. Attaching to a different activity fails it.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        h6_2.b(
            sameActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // The flag is set before inject and tested in both overloads. In androidx, the Context
        // overload's super call can dispatch to the Activity overload, so without the flag one
        // attach could inject twice.
        if (!this.injected) {
            this.injected = true;
            TextEditInjector injector = (TextEditInjector) generatedComponent();
            TextEditFragment fragment = (TextEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TextEditInjector injector = (TextEditInjector) generatedComponent();
            TextEditFragment fragment = (TextEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Building the inflater on the wrapped context means views inflated by this fragment get
        // the Hilt wrapper as their context.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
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
        // Null whenever there is no base context; otherwise the
        // wrapper is created on first use and then returned.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Built once; a later change in super.getContext() does not replace the cached wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            );
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from the superclass, so Hilt view models and ordinary ones come from
        // the same factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

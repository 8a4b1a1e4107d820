/*
 * Base bottom sheet that connects Hilt. On attach it builds a context wrapper once, then injects
 * once by casting generatedComponent to DialogInjector. The component manager is created lazily
 * with double-checked locking on componentLock. getContext and onGetLayoutInflater hand out the
 * wrapped context instead of the raw one, and the default ViewModel factory goes through Hilt's
 * fragment factory. Both onAttach overloads share the injected flag, so injection happens once
 * even if both run.
 */
package app.exit.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import component.ComponentHolder;

public abstract class InjectableBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements ComponentHolder {

    /**
     * Built from the first non-null superclass context and reused afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the superclass context becomes
     * null.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so inject runs only once.
     */
    public boolean injected = false;


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, when the wrapper is still null, or when the
        // wrapper's activity is the one being attached.
        h6_2.b(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException for any subclass that is not SaveAndExitDialog.
            SaveAndExitDialog dialog = (SaveAndExitDialog) this;
            ((DialogInjector)generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SaveAndExitDialog dialog = (SaveAndExitDialog) this;
            ((DialogInjector)generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater (Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the fragment-scoped wrapper context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless the fix-disabled flag was set when the wrapper
        // was built.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same superclass context as the wrapper, and only once.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory so Hilt ViewModels can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

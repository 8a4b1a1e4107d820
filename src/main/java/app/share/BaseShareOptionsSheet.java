/*
 * A Hilt-style base bottom sheet wraps the host context so that this fragment's component is used.
 * It creates the FragmentComponentManager lazily under a lock and injects the dialog once on the
 * first attach through either onAttach overload. getContext and initContextWrapper share
 * contextWrapper and contextHasHilt, which are filled once and then reused. The injection casts
 * this to EditorShareOptionsDialog, so only that subclass can attach.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;

import component.ComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseShareOptionsSheet extends BottomSheetDialogFragment implements ComponentHolder {
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection across both onAttach overloads, so inject runs once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // If a wrapper already exists, its activity must be the one being attached.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        h6_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ShareDialogInjector) generatedComponent()).inject((EditorShareOptionsDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ShareDialogInjector) generatedComponent()).inject((EditorShareOptionsDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean contextHasHilt;

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and contextHasHilt is false. Otherwise it
        // returns the wrapper built earlier, even if the host is gone.
        if (super.getContext() == null && !this.contextHasHilt) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Runs its body only while contextWrapper is null, so both fields are fixed after the first
     * successful call.
     */
    public final void initContextWrapper() {
            if (this.contextWrapper == null) {
                this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                this.contextHasHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with the fragment's component factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Gives a bottom-sheet dialog fragment a Hilt component, a context wrapped around that component,
 * and a matching view-model factory, then injects the fragment once. On attach, the code builds
 * the wrapper from the host context and caches it. Later getContext calls return that wrapper, and
 * inflation wraps its inflater the same way. The component manager is built lazily, and only once.
 * The steps in onAttach must run in this order: super.onAttach, then the wrapper, then injection.
 */
package rateus2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.editor.feature_rateus.EmailReviewDialogFragment;

import component.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EmailReviewDialogBase extends BottomSheetDialogFragment implements ComponentHolder {
    public ContextWrapper componentContext;
    /**
     * Created at most once, by generatedComponent. It is volatile so that the unlocked null check
     * there sees a manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes injection run once per instance, even when both onAttach overloads run or the fragment
     * is attached again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Stays true on the first attach, when no wrapper exists yet. It turns false only when a
        // later attach brings an activity other than the one FragmentComponentManager.b gives for the existing wrapper.
        boolean sameActivity = true;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        h6_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach, so super.getContext() already returns the host context that
        // the wrapper is built from.
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component is cast to the injector interface; a component that does not implement it
        // fails here with ClassCastException.
        EmailReviewInjector injector = (EmailReviewInjector) generatedComponent();
        EmailReviewDialogFragment fragment = (EmailReviewDialogFragment) this;
        injector.injectEmailReviewDialogFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        EmailReviewInjector injector = (EmailReviewInjector) generatedComponent();
        EmailReviewDialogFragment fragment = (EmailReviewDialogFragment) this;
        injector.injectEmailReviewDialogFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a wrapped context built from the parent
        // inflater, not the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // component.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // second check stops two threads from both creating one.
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
        // Null whenever there is no framework context (before attach, after detach). Otherwise
        // the same wrapper keeps being returned.
        if (super.getContext() == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    /**
     * Uses super.getContext() so it does not loop back through the overriding getContext. The
     * wrapper is made once and kept after that.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the default factory to DefaultViewModelFactories, whose result
        // is the factory that view models are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

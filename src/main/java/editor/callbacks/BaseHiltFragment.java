/*
 * Gives an editor fragment Hilt-style injection: the host context is wrapped once in a
 * component-aware ContextWrapper, and a FragmentComponentManager is created lazily under a lock.
 * On the first attach the generated component is cast to EditorInjector and injectEditorFragment
 * runs once, guarded by injected. getContext, onGetLayoutInflater and the default ViewModel
 * factory all route through the wrapper or the component manager, so initContext must run before
 * the wrapper is read.
 */
package editor.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;

import component.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements ComponentHolder {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked null test in generatedComponent sees a fully built manager
     * without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from the context-fix flag; when true, getContext keeps returning the wrapper even after
     * the host context becomes null.
     */
    public boolean hasHiltContext;
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once so that views get the Hilt component.
    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The condition holds on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is the one now attaching.
        h6_2.b(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag makes injection happen once per instance even when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            EditorInjector injector = (EditorInjector) generatedComponent();
            EditorFragment fragment = (EditorFragment) this;
            injector.injectEditorFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            EditorInjector injector = (EditorInjector) generatedComponent();
            EditorFragment fragment = (EditorFragment) this;
            injector.injectEditorFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Re-wrapping the inflater's context lets views inflated through it reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Before attach, with the flag false, this returns null rather than building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

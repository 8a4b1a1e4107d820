/*
 * Hilt base class for TemplateCreatorFragment. On first attach it creates a fragment context
 * wrapper and injects the fragment through the generated TemplateCreatorFragmentInjector. One
 * FragmentComponentManager, made on demand by generatedComponent, backs injection. getContext, the
 * layout inflater and the ViewModel factory all go through Hilt's fragment helpers, so they see
 * that component.
 */
package app.template.convert;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_template_creator.TemplateCreatorFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import component.ComponentHolder;

public abstract class HiltTemplateCreatorFragment extends Fragment implements ComponentHolder {
    public ContextWrapper contextWrapper;
    /**
     * Guards injection, since both onAttach overloads can run for one attach and only the first
     * should reach inject.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // The condition passes when no wrapper exists yet or when the stored wrapper resolves to
        // the same activity being attached.
        h6_2.b(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The cast below succeeds only when this instance is a TemplateCreatorFragment; otherwise
        // attaching throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((TemplateCreatorFragmentInjector) generatedComponent()).inject((TemplateCreatorFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TemplateCreatorFragmentInjector) generatedComponent()).inject((TemplateCreatorFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets inflated views reach this fragment's Hilt component
        // rather than only the host's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // component.ComponentHolder
    public final Object generatedComponent() {
        // The field is volatile and the lock is re-checked, so concurrent callers share one FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // This yields null whenever there is no host context. Otherwise it always yields
        // the same wrapper.
        if (super.getContext() != null) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    public final void ensureContextWrapper() {
        // Built from super.getContext() the first time it is needed and then kept, so later calls
        // leave the wrapper unchanged.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public HiltTemplateCreatorFragment() {
    }

    /**
     * Passes a layout resource id to Fragment(int), which inflates that layout as the fragment's
     * view by default.
     */
    public HiltTemplateCreatorFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels come from Hilt's factory, layered on the fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Hilt-based fragment base that runs the shape-list injection on first attach and hands out a
 * context wrapped with the fragment's component. Both onAttach overloads build the wrapper and
 * inject, and the injected flag makes that happen once. generatedComponent lazily creates the
 * component manager with double-checked locking. getContext and the layout inflater return the
 * wrapped context, and the default ViewModel factory comes from Hilt's fragment factories.
 */
package app.shapes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.bramerel.editor.feature_shapes.ShapeListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseShapeFragment extends Fragment implements ComponentHolder {

    public ContextWrapper componentContextWrapper;
    /**
     * Both onAttach overloads share this flag, so injection runs once even when the platform calls
     * both.
     */
    public boolean injected = false;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public BaseShapeFragment() {
    }

    public BaseShapeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // A wrapper from an earlier attach must belong to the same activity; a retained fragment
        // reattached to another activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // only ShapeListFragment may extend this class
            ShapeListFragment fragment = (ShapeListFragment) this;
            injector.injectShapeListFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // only ShapeListFragment may extend this class
            ShapeListFragment fragment = (ShapeListFragment) this;
            injector.injectShapeListFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is rebuilt on the fragment's component context wrapper, so the views it
        // inflates see that context.
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock on the common path; the second stops two threads from
        // both creating a manager.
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
        // Without a base context (before attach or after detach) this returns null like a plain fragment.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            // Built once from the base context; later calls keep this first wrapper even if the
            // base context changes.
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


}

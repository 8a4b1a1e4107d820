/*
 * Hilt base for the subscription fragment, built like the image-selection base. It wraps the
 * context once, creates the component manager lazily under a lock, and on first attach passes
 * itself to SubscriptionFragmentCallback.onFragmentReady. getContext and onGetLayoutInflater
 * expose the wrapped context, and the view model factory is Hilt's.
 */
package subscription;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SubscriptionBaseFragment extends Fragment implements component.ComponentHolder {
    /**
     * Made once by ensureContext and kept across reattaches, which is what the Activity overload
     * checks.
     */
    public ContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before onFragmentReady runs, so that callback runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = false;
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        if (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            sameContext = true;
        }
        // sameContext holds when there is no wrapper yet or it belongs to this activity, and is
        // passed with the message to h6_2.b.
        h6_2.b(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The cast to SubscriptionFragment inside throws unless the concrete subclass is that
        // fragment.
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionFragmentCallback) generatedComponent()).onFragmentReady((SubscriptionFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionFragmentCallback) generatedComponent()).onFragmentReady((SubscriptionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The locked re-check stops two threads from each building a manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // This returns null whenever there is no base context (before attach, after detach).
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return this.componentContextWrapper;
    }

    /** Wraps the base context once so Hilt can resolve fragment-scoped bindings. */
    public final void ensureContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public SubscriptionBaseFragment() {
    }

    public SubscriptionBaseFragment(int contentLayoutId) {
        // The layout id goes to Fragment, which inflates it in its default onCreateView.
        super(contentLayoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

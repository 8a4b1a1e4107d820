package subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Base for SubscriptionFragment. It wraps the context once, builds the component lazily and hands
 * the fragment to the callback at most once.
 */
public abstract class SubscriptionBaseFragment extends o_2 implements ml.b_2 {
    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void H(Activity activity) {
        boolean sameContext = false;
        this.V = true;
        ViewComponentManager$FragmentContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // The first attach always passes. A reattach must use the activity the wrapper was built
        // on.
        if (fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity) {
            sameContext = true;
        }
        h6_2.b(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The flag ensures onFragmentReady runs only once across both attach overloads.
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionFragmentCallback) j()).onFragmentReady((SubscriptionFragment) this);
        }
    }

    @Override
    public void I(Context context) {
        super.I(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionFragmentCallback) j()).onFragmentReady((SubscriptionFragment) this);
        }
    }

    @Override
    public final LayoutInflater O(Bundle savedInstanceState) {
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(super.O(savedInstanceState), this));
    }

    @Override
    public final Object j() {
        // Double-checked locking over the volatile field, so only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    @Override
    public final Context l() {
        // This returns null only before attach, when no wrapper exists.
        if (super.l() == null && this.componentContextWrapper == null) {
            return null;
        }
        ensureContext();
        return this.componentContextWrapper;
    }

    /** Wraps the base context once so Hilt can resolve fragment-scoped bindings. */
    public final void ensureContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.l(), this);
        }
    }

    public SubscriptionBaseFragment() {
    }

    public SubscriptionBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final c1_2.b_2 s() {
        return kl.a_2.b(this, super.s());
    }
}

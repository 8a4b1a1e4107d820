package app.background.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import kl.HiltViewModelFactories;
import ml.ComponentHolder;

/**
 * Base for BackgroundMediaFragment. It wraps the context, builds the component lazily and injects
 * once. Any other subclass fails the cast in the attach methods.
 */
public abstract class HiltBaseFragment
extends o_2
implements ComponentHolder {

    public volatile f_2 componentManager;
    public final Object componentLock = new Object();

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected;

    public HiltBaseFragment() {
        this.injected = false;
    }

    public final void createContextWrapper() {
        ViewComponentManager$FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        if (fragmentContextWrapper != null) return;
        Context context = super.l();
        this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures only one manager is created, and
        // other threads see it fully built.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    @Override
    public final Context l() {
        // Before the first attach this returns null. Once a wrapper exists, it is returned even if
        // the base context is gone.
        if (super.l() == null) {
            if (this.contextWrapper == null) {
                return null;
            }
        }
        this.createContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final c1_2.b_2 s() {
        c1_2.b_2 delegateFactory = super.s();
        return HiltViewModelFactories.b((o_2)this, delegateFactory);
    }

    @Override
    public final void H(Activity activity) {
        this.V = true;
        // Attaching again to a different activity fails this check; attaching again to the same
        // activity passes.
        boolean sameContext = this.contextWrapper == null || f_2.b((Context)this.contextWrapper) == activity;
        h6_2.b(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createContextWrapper();
        // Both attach callbacks reach this point, and the flag makes injection run only once.
        if (this.injected) return;
        this.injected = true;
        Injectable injectable = (Injectable)this.generatedComponent();
        BackgroundMediaFragment fragment = (BackgroundMediaFragment)this;
        injectable.injectBackgroundMediaFragment();
    }

    @Override
    public final void I(Context context) {
        super.I(context);
        this.createContextWrapper();
        if (this.injected) return;
        this.injected = true;
        Injectable injectable = (Injectable)this.generatedComponent();
        BackgroundMediaFragment fragment = (BackgroundMediaFragment)this;
        injectable.injectBackgroundMediaFragment();
    }

    @Override
    public final LayoutInflater O(Bundle bundle) {
        LayoutInflater inflater = super.O(bundle);
        // Views inflated through this inflater see the fragment's wrapped context.
        ViewComponentManager$FragmentContextWrapper fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(inflater, this);
        return LayoutInflater.from((Context)fragmentContextWrapper);
    }
}

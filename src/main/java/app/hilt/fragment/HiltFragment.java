package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import ml.b_2;

/**
 * Only a MediaImageListFragment may extend this, because both attach paths cast this to it and
 * would throw otherwise.
 */
public abstract class HiltFragment extends o_2 implements b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected;
    public volatile f_2 componentManager = null;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.o_2
    public void H(Activity activity) {
        this.V = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // A second attach is allowed only if the existing wrapper's base is the same activity.
        // This stops a retained fragment from keeping a stale context.
        h6_2.b(viewComponentManager$FragmentContextWrapper == null || f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected is shared by both attach paths, so injection runs once even if both are called.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) j();
            MediaImageListFragment mediaImageListFragment = (MediaImageListFragment) this;
            fragmentInjector.injectMediaImageListFragment();
        }
    }

    @Override // androidx.fragment.app.o_2
    public void I(Context context) {
        super.I(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) j();
            MediaImageListFragment mediaImageListFragment = (MediaImageListFragment) this;
            fragmentInjector.injectMediaImageListFragment();
        }
    }

    @Override // androidx.fragment.app.o_2
    public LayoutInflater O(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.O(savedInstanceState);
        // Inflation goes through a fresh wrapper bound to this fragment, not through
        // contextWrapper.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // ml.b_2
    public final Object j() {
        // Double-checked locking on the volatile field. Only one f_2 is ever created, and other
        // threads see it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    @Override // androidx.fragment.app.o_2
    public Context l() {
        // Returns null only before any host context exists. Once the wrapper is made, it is always
        // returned.
        if (super.l() != null || this.contextWrapper != null) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    /**
     * The wrapper captures super.l() on the first call and is never replaced. The check in H
     * guards against a different activity.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.l();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override // androidx.fragment.app.o_2
    public c1_2.b_2 s() {
        return kl.a_2.b(this, super.s());
    }
}

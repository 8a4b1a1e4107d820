package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_settings.SettingsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Subclasses must be SettingsFragment. Both attach paths cast this to SettingsFragment for
 * injection, so any other subclass fails on attach.
 */
public abstract class HiltFragmentBase extends o_2 implements ml.b_2 {

    /**
     * Volatile so the double-checked creation in j() hands other threads a fully built manager.
     */
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean injected;

    public HiltFragmentBase() {
        injected = false;
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void H(Activity activity) {
        V = true;
        // Passes only when no wrapper exists yet, or the value f_2.b takes from the existing
        // wrapper is this same activity.
        h6_2.b((contextWrapper == null || f_2.b(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SettingsInjector) j()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final void I(Context context) {
        super.I(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SettingsInjector) j()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater O(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object j() {
        if (componentManager == null) {
            // The second check under the lock lets concurrent callers create at most one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.j();
    }

    @Override
    public final Context l() {
        // With neither a base context nor a wrapper there is nothing to wrap, so null is returned.
        if (super.l() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.l(), this);
        }
    }

    @Override
    public final c1_2.b_2 s() {
        return kl.a_2.b(this, super.s());
    }

}

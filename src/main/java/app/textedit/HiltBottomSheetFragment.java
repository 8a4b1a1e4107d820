package app.textedit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.b_2;
import com.bramerel.editor.feature_text_edit.TextEditFragment;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import viewmodels.HiltViewModelFactories;

public abstract class HiltBottomSheetFragment extends b_2 implements ComponentHolder {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in generatedComponent never lets another thread see a
     * partly constructed manager.
     */
    public volatile f_2 componentManager;
    public boolean injected = false;

    @Override
    public final void H(Activity activity) {
        V = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the existing one maps back to this same activity;
        // reattaching to a different activity fails here.
        boolean sameActivity = wrapper == null || f_2.b(wrapper) == activity;
        h6_2.b(
            sameActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TextEditInjector injector = (TextEditInjector) generatedComponent();
            TextEditFragment fragment = (TextEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void I(Context context) {
        super.I(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TextEditInjector injector = (TextEditInjector) generatedComponent();
            TextEditFragment fragment = (TextEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater O(Bundle bundle) {
        // Each call builds a fresh wrapper; the cached contextWrapper is not reused here.
        return LayoutInflater.from(
            new ViewComponentManager$FragmentContextWrapper(super.O(bundle), this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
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
        // Null only while neither a base context nor a cached wrapper exists; otherwise the
        // wrapper is created on first use and then always returned.
        if (super.l() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Built once; a later change in super.l() does not replace the cached wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(
                super.l(),
                this
            );
        }
    }

    @Override
    public final c1_2.b_2 s() {
        return HiltViewModelFactories.create(this, super.s());
    }
}

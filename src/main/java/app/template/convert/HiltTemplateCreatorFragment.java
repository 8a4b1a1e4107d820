package app.template.convert;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_template_creator.TemplateCreatorFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import ml.b_2;

/**
 * Only a TemplateCreatorFragment may extend this. Both attach paths cast this to it, and the cast
 * throws otherwise.
 */
public abstract class HiltTemplateCreatorFragment extends o_2 implements b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected;
    public volatile f_2 componentManager = null;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.o_2
    public void H(Activity activity) {
        this.V = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // A second attach must come from the same activity that the wrapper already holds.
        // Otherwise the check fails with the retained-fragment message.
        h6_2.b(viewComponentManager$FragmentContextWrapper == null || f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TemplateCreatorFragmentInjector) j()).inject((TemplateCreatorFragment) this);
        }
    }

    @Override // androidx.fragment.app.o_2
    public void I(Context context) {
        super.I(context);
        ensureContextWrapper();
        // injected is shared with H, so injection happens once even when both attach methods run.
        if (!this.injected) {
            this.injected = true;
            ((TemplateCreatorFragmentInjector) j()).inject((TemplateCreatorFragment) this);
        }
    }

    @Override // androidx.fragment.app.o_2
    public LayoutInflater O(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.O(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // ml.b_2
    public final Object j() {
        // The field is volatile and the lock is re-checked, so concurrent callers share one f_2.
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
        // This yields null until a host context or wrapper exists. After that, it always yields
        // the same wrapper.
        if (super.l() != null || this.contextWrapper != null) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    /**
     * The first non-null call fixes the wrapper's base context for the life of this instance.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.l();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    public HiltTemplateCreatorFragment() {
    }

    /**
     * i is passed straight to the superclass constructor.
     */
    public HiltTemplateCreatorFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.o_2
    public c1_2.b_2 s() {
        return kl.a_2.b(this, super.s());
    }
}

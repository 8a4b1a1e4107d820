package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import viewmodel.HiltViewModelFactories;
import component.ComponentHolder;

/**
 * Creates its component lazily, once per instance, and returns a wrapped context instead of the
 * superclass one.
 */
public abstract class HiltFragment extends o_2 implements ComponentHolder {
  /**
   * Volatile so the unlocked read in generatedComponent() never sees a half-built manager.
   */
  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  @Override
  public final void H(Activity activity) {
    V = true;
    ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
    h6_2.b(contextWrapper == null
            || f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    // Members are injected only on the first attach.
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // The cast fails with ClassCastException for any subclass other than StickerFragment.
      StickerFragment fragment = (StickerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void I(Context context) {
    super.I(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      StickerFragment fragment = (StickerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater O(Bundle savedInstanceState) {
    LayoutInflater layoutInflater =
        super.O(savedInstanceState);
    // Inflated views receive a context wrapper tied to this fragment.
    return LayoutInflater.from(
        new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
  }

  /**
   * Get the generated component for Dagger. This creates the component if it has not been created.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked: the locked test stops two threads from creating two managers.
    if (componentManager == null) {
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
    // Without a superclass context or an existing wrapper, null is returned instead of wrapping
    // null.
    if (super.l() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Built once; later calls keep it even if super.l() changes.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context superContext = super.l();
      contextWrapper =
          new ViewComponentManager$FragmentContextWrapper(superContext, this);
    }
  }

  @Override
  public final c1_2.b_2 s() {
    return HiltViewModelFactories.getFragmentFactory(this, super.s());
  }
}

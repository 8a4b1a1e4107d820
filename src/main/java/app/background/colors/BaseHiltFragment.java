package app.background.colors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import component.ComponentHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodels.HiltViewModelFactories;

/**
 * Fragment base that wraps its context and inflater so views are created with this fragment's
 * component.
 */
public abstract class BaseHiltFragment extends o_2 implements ComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean componentInjected = false;

  public final Object componentLock = new Object();
  /**
   * Volatile is what lets the unlocked first check in generatedComponent see a fully built
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  @Override
  public final Context l() {
    // Null only when neither the host context nor a wrapper exists. Otherwise the wrapper is
    // created on first use and reused.
    if (super.l() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final c1_2.b_2 s() {
    return HiltViewModelFactories.createFactory(this, super.s());
  }

  @Override
  public final void H(Activity activity) {
    V = true;
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Attaching again is allowed only with the activity already wrapped. Any other activity fails
    // this check.
    h6_2.b(
        wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The flag is set before injecting, so whichever attach path runs first injects and the other
    // skips.
    if (!componentInjected) {
      componentInjected = true;
      InjectionEntryPoint injectionPoint = (InjectionEntryPoint) generatedComponent();
      BackgroundColorsFragment fragment = (BackgroundColorsFragment) this;
      injectionPoint.inject();
    }
  }

  @Override
  public final void I(Context context) {
    super.I(context);
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      InjectionEntryPoint injectionPoint = (InjectionEntryPoint) generatedComponent();
      BackgroundColorsFragment fragment = (BackgroundColorsFragment) this;
      injectionPoint.inject();
    }
  }

  @Override
  public final LayoutInflater O(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O(savedInstanceState);
    // The inflater is rewrapped with this fragment, so inflated views reach the fragment's
    // component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.j();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.l();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
    }
  }
}

/*
 * Provides Hilt injection support for a fragment: a lazily built component manager, a context
 * wrapper around the host context, and a wrapped inflater and view-model factory. On attach, the
 * wrapper is built from the raw host context. The generated component, cast to
 * InjectionEntryPoint, is then asked to inject one time. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so callers and inflated views get the component-aware context instead of
 * the raw host.
 */
package app.background.colors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import component.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements ComponentHolder {
  /**
   * Built from the host context and kept for the fragment's life, which is why onAttach(Activity)
   * compares the activity behind it with the new one.
   */
  public ContextWrapper contextWrapper;
  /**
   * Set to true before inject runs. Whichever onAttach overload runs first does the injection, and
   * this flag stops the other overload from injecting again.
   */
  public boolean componentInjected = false;

  public final Object componentLock = new Object();
  /**
   * Volatile so that a thread reading it outside componentLock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  @Override
  public final Context getContext() {
    // Null whenever the host context is gone. Otherwise the wrapper is
    // created on first use and reused.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base factory to Hilt's fragment factory, so view models can be built with
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds on a first attach, when no wrapper exists yet, or on a re-attach to the
    // same activity. It is false only when a wrapper built for a different activity already
    // exists.
    h6_2.b(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      InjectionEntryPoint injectionPoint = (InjectionEntryPoint) generatedComponent();
      BackgroundColorsFragment fragment = (BackgroundColorsFragment) this;
      injectionPoint.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      InjectionEntryPoint injectionPoint = (InjectionEntryPoint) generatedComponent();
      BackgroundColorsFragment fragment = (BackgroundColorsFragment) this;
      injectionPoint.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapped context instead of the plain inflater's context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Call this only after super.onAttach, because it reads super.getContext(), which is null before
   * attach. Once built, the wrapper is never rebuilt.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }
}

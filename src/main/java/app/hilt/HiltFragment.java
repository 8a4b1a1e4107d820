/*
 * Base fragment that supplies its subclass with a Hilt component, a context wrapped by
 * FragmentComponentManager, and Hilt's view-model factory. generatedComponent creates the
 * component manager lazily, at most once, under componentLock. The first onAttach builds the
 * context wrapper and then injects through the component, which must implement FragmentInjector.
 * getContext and onGetLayoutInflater hand out wrapped contexts tied to this fragment.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import component.ComponentHolder;

public abstract class HiltFragment extends Fragment implements ComponentHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before inject runs, so a later attach skips injection even if the first inject threw.
   */
  public boolean injected = false;

  /**
   * Null until initContextWrapper first runs; this class never replaces it after that.
   */
  public ContextWrapper contextWrapper;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds when no wrapper exists yet or when the wrapper's activity is the one now
    // attaching. Attaching to a different activity after a wrapper was built fails it.
    h6_2.b(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    // Members are injected only on the first attach.
    if (!injected) {
      injected = true;
      // The component must implement FragmentInjector, and this fragment must be a
      // StickerPackListFragment; either mismatch throws ClassCastException.
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      sticker.pack.StickerPackListFragment fragment = (sticker.pack.StickerPackListFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an activity, so the
    // wrapper and injection may already be done. The null check and the injected flag keep each to
    // once.
    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      sticker.pack.StickerPackListFragment fragment = (sticker.pack.StickerPackListFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater =
        super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated for this fragment get a context wrapped around this fragment instead of the
    // plain host context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Get the generated component for Dagger. This creates the component if it has not been created.
   */
  @Override
  public final Object generatedComponent() {
    // The volatile field lets this unlocked read skip the lock once the manager is set. The second
    // check under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Without a superclass context, null is returned instead of wrapping
    // null.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Built once; later calls keep it even if super.getContext() changes.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context superContext = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(superContext, this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is handed to Hilt's getFragmentFactory, which returns the
    // factory used for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

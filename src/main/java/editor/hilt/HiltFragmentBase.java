/*
 * Fragment base that builds its FragmentComponentManager lazily, injects once on first attach, and
 * hands out contexts and layout inflaters wrapped by that manager. Either onAttach overload first
 * builds the context wrapper, then fetches the generated component, casts it to Injector and calls
 * inject. The shared injected flag keeps a later attach from injecting again. Default ViewModel
 * factories are routed through DefaultViewModelFactories.
 */
package editor.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import component.ComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends Fragment implements ComponentHolder {

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager written
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds while no wrapper exists yet, or when the wrapper's activity is the very
    // activity now being attached.
    h6_2.b(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    if (!injected) {
      // Set before injecting, so if the other onAttach overload also runs, the component is not
      // injected a second time.
      injected = true;
      // A component that does not implement Injector fails here with ClassCastException.
      Injector injector = (Injector) generatedComponent();
      // Fails fast if the subclass is not LayerOrderFragment.
      LayerOrderFragment fragment = (LayerOrderFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      Injector injector = (Injector) generatedComponent();
      // Fails fast if the subclass is not LayerOrderFragment.
      LayerOrderFragment fragment = (LayerOrderFragment) this;
      injector.inject();
    }
  }

  /**
   * Builds the wrapper once from the raw context, and later calls keep that first wrapper.
   */
  public final void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      hasAttachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean hasAttachedContext;

  // Hands out the wrapped context instead of the raw one.
  @Override
  public final Context getContext() {
    // Null is returned only when the raw context is null and hasAttachedContext is false;
    // otherwise the wrapper is returned.
    if (super.getContext() == null && !hasAttachedContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two racing threads from each creating one.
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
   * Constructor that passes the given {@code contentLayoutId} on to the Fragment.
   *
   * @param contentLayoutId - the ID of the fragment's layout resource.
   */
  public HiltFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Empty constructor for fragment creation. */
  public HiltFragmentBase() {
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The superclass factory is handed to DefaultViewModelFactories instead of being returned
    // directly.
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }
}

/*
 * Base fragment that attaches a Hilt fragment component. The component is created lazily and
 * thread-safely in generatedComponent. The host context is wrapped once in injectIfNeeded, and
 * that wrapper is what getContext and the layout inflater hand out. On the first attach the
 * fragment calls onInjectionReady on its component. The view-model factory comes from the
 * component as well.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_sticker.StickerSelectionFragment;

import component.ComponentHolder;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Subclasses must be StickerSelectionFragment instances, because both onAttach methods cast this
 * to that type.
 */
public abstract class InjectableFragment extends Fragment implements ComponentHolder {
	/**
	 * Volatile so the double-checked creation in generatedComponent publishes a fully built
	 * manager to other threads.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Guards onInjectionReady so it runs once per instance, even if both onAttach overloads are
	 * called.
	 */
	public boolean injected = false;
	/**
	 * Set once, on the first attach or getContext call with a live host, and reused afterwards.
	 */
	public ContextWrapper contextWrapper;

	public InjectableFragment(int layoutId) {
		super(layoutId);
	}

	public InjectableFragment() {
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = this.contextWrapper;
		// The checked condition holds only on the first attach or when the fragment re-attaches to
		// the same activity as the existing wrapper.
		h6_2.b(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		// Creates the wrapper before injection, so the component sees the wrapped context.
		injectIfNeeded();
		if (!this.injected) {
			this.injected = true;
			// The component only injects StickerSelectionFragment.
			StickerSelectionFragment fragment = (StickerSelectionFragment) this;
			((FragmentInjector) generatedComponent()).onInjectionReady();
		}
	}


	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Unlike the Activity overload, this one does not compare the new context against an
		// existing wrapper.
		injectIfNeeded();
		if (!this.injected) {
			this.injected = true;
			// The component only injects StickerSelectionFragment.
			StickerSelectionFragment fragment = (StickerSelectionFragment) this;
			((FragmentInjector) generatedComponent()).onInjectionReady();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Inflated views get the fragment-wrapped context rather than the bare host context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the second null test inside the lock stops two threads from each
		// creating a manager.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	// Wraps the host context once so that views inflated here can be injected.
	public final void injectIfNeeded() {
		// Leaves the wrapper null while the host context is null, so a later call can create it.
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Falls back to the superclass factory for view models the component does not provide.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// Returns null whenever the host context is gone. Otherwise it always
		// returns the same wrapper.
		if (super.getContext() == null) {
			return null;
		}
		injectIfNeeded();
		return this.contextWrapper;
	}
}

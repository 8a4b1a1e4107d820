package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.feature_sticker.StickerSelectionFragment;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Fragment base whose context and inflater are wrapped for injection. It builds its component
 * lazily on first request and injects only once, whichever attach overload runs first.
 */
public abstract class InjectableFragment extends o_2 implements ComponentHolder {
	public volatile f_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	public InjectableFragment(int layoutId) {
		super(layoutId);
	}

	public InjectableFragment() {
	}

	@Override
	public final void H(Activity activity) {
		V = true;
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		// Fails when a wrapper left from an earlier attach was built around a different activity,
		// since a retained fragment would keep a stale context.
		h6_2.b(wrapper == null || f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		injectIfNeeded();
		// Both attach overloads reach this check, and the flag keeps onInjectionReady from running
		// twice.
		if (!this.injected) {
			this.injected = true;
			// The component only injects StickerSelectionFragment.
			StickerSelectionFragment fragment = (StickerSelectionFragment) this;
			((FragmentInjector) generatedComponent()).onInjectionReady();
		}
	}


	@Override
	public final void I(Context context) {
		super.I(context);
		injectIfNeeded();
		if (!this.injected) {
			this.injected = true;
			// The component only injects StickerSelectionFragment.
			StickerSelectionFragment fragment = (StickerSelectionFragment) this;
			((FragmentInjector) generatedComponent()).onInjectionReady();
		}
	}

	@Override
	public final LayoutInflater O(Bundle bundle) {
		LayoutInflater inflater = super.O(bundle);
		// Wrapping the inflater's context lets views inflated here resolve injection through this
		// fragment.
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field makes a manager created by one thread visible
		// to others without taking the lock again.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new f_2(this);
				}
			}
		}
		return this.componentManager.j();
	}

	// Wraps the host context once so that views inflated here can be injected.
	public final void injectIfNeeded() {
		if (this.contextWrapper == null) {
			this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.l(), this);
		}
	}

	@Override
	public final c1_2.b_2 s() {
		return kl.a_2.b(this, super.s());
	}

	@Override
	public final Context l() {
		// Returns null only before any host context or wrapper exists. After that it always
		// returns the same wrapper.
		if (super.l() == null && this.contextWrapper == null) {
			return null;
		}
		injectIfNeeded();
		return this.contextWrapper;
	}
}

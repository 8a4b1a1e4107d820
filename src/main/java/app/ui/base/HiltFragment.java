/*
 * Base fragment that sets up Hilt injection. On attach, it wraps the host context in a component
 * context, builds the fragment component on first use and runs member injection once. getContext
 * returns the wrapped context. The layout inflater is rebuilt on it, so views this fragment
 * inflates reach the component. View models made by the default factory go through Hilt's fragment
 * factory. initContext must run before componentContext is read, so both onAttach overloads and
 * getContext call it first.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.bramerel.editor.evtenex.ui.main.create.CreateProjectSizeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragment extends Fragment implements ComponentHolder {
	
	/**
	 * Built by initContext only while it is still null, so later attaches reuse the first wrapper.
	 */
	public ContextWrapper componentContext;
	/**
	 * Holds whether the get-context fix is disabled. When true, getContext keeps returning the
	 * wrapper even once the host context is gone.
	 */
	public boolean contextReady;
	/**
	 * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	
	public HiltFragment() {
	}

	public HiltFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		h6_2.b(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
		initContext();
		// super.onAttach(context) may also call the Activity overload, so this flag keeps
		// injection to a single run per instance.
		if (!injected) {
			injected = true;
			Injectable injector = (Injectable) generatedComponent();
			CreateProjectSizeFragment fragment = (CreateProjectSizeFragment) this;
			injector.injectCreateProjectSizeFragment();
		}
	}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		if (!injected) {
			injected = true;
			Injectable injector = (Injectable) generatedComponent();
			CreateProjectSizeFragment fragment = (CreateProjectSizeFragment) this;
			injector.injectCreateProjectSizeFragment();
		}
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wrapping the inflater's context is what gives inflated views access to the fragment
		// component.
		Context injectedContext = FragmentComponentManager.createContextWrapper(inflater, this);
		return LayoutInflater.from(injectedContext);
	}
	
	// Lazily creates the component manager with double-checked locking.
	@Override
	public final Object generatedComponent() {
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
		// Null comes back before the first attach, or after detach when the fix is enabled;
		// otherwise the cached wrapper is returned.
		if (super.getContext() == null && !contextReady) {
			return null;
		}
		initContext();
		return componentContext;
	}
	
	public final void initContext() {
		if (componentContext == null) {
			Context parentContext = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
			contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}

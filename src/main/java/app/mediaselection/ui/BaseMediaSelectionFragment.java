/*
 * Gives a bottom-sheet media selection fragment Hilt injection and a wrapped context. The
 * fragment's context is a wrapper built lazily from the host context, and both getContext and the
 * layout inflater go through such wrappers. Either onAttach overload first creates the wrapper. It
 * then, once per instance, casts the lazily created component to FragmentInjector and injects. The
 * ViewModel factory is likewise wrapped by Hilt's fragment factory.
 */
package app.mediaselection.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.android.gms.internal.mlkit_vision_mediapipe.h6_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.editor.feature_media_selection.MediaSelectionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseMediaSelectionFragment extends BottomSheetDialogFragment implements
        ComponentHolder {
    /**
     * Created once by injectIfNeeded and then returned by getContext for the rest of the
     * fragment's life.
     */
    public ContextWrapper contextWrapper;
    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance.
     */
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when the existing wrapper resolves to
        // the same activity being attached.
        h6_2.b(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectIfNeeded();

        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast requires this fragment to be a MediaSelectionFragment.
            MediaSelectionFragment fragment = (MediaSelectionFragment) this;
            injector.injectMediaSelectionFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            MediaSelectionFragment fragment = (MediaSelectionFragment) this;
            injector.injectMediaSelectionFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over a wrapped context, so inflated views see the fragment's
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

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
        // Before attach there is no host context, so null is returned rather than building a
        // wrapper around nothing.
        if (super.getContext() == null) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(
                this, superFactory);
    }
}

package app.evtenex.main;

import androidx.lifecycle.ViewModelProvider;

import app.adjust.CompatActivity;
import app.di.ComponentHolder;
import app.di.lifecycle.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseMainActivity extends CompatActivity implements
        ComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMainActivity() {
        // Registered in the constructor, so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new MainActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking gives one component manager per activity.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // ViewModels are created through the Hilt activity factory, which wraps the default one.
        return HiltViewModelFactories.getActivityFactory(
                this, superFactory);
    }
}

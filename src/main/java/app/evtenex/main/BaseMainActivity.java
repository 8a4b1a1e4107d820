/*
 * Supplies Hilt injection for the main activity. The component manager is created lazily on first
 * request, and the default ViewModel factory is wrapped with Hilt's activity factory. The
 * constructor registers MainActivityCallback, so injection is triggered once a context becomes
 * available.
 */
package app.evtenex.main;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseMainActivity extends AppCompatActivity implements
        ComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMainActivity() {
        addOnContextAvailableListener(new MainActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates at most one manager, even if
        // several threads ask at once.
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
        return DefaultViewModelFactories.getActivityFactory(
                this, superFactory);
    }
}

/*
 * Keeps the application's dependency component and injects the application at startup. The
 * component is built lazily by the component manager through the supplier below, which creates a
 * fresh instance of each module and passes them all to the AppComponent constructor. onCreate
 * first gets the component, casts it to ApplicationInjector and injects this object, and only then
 * continues the normal startup.
 */
package app.di;

import android.app.Application;

import com.bramerel.editor.evtenex.EvtenexApplication;

import app.analytics.RemoteModule;

import app.analytics2.BackgroundStore;

import app.imageloader.BitmapUtils;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import component.ComponentHolder;

import kotlinx.coroutines.internal.g0_2;

import core.CoreModule;

import data.DataModule;

import factory.ViewItemFactory;

/**
 * Subclasses must be EvtenexApplication instances, because onCreate casts this to that type.
 */
public abstract class BaseApplication extends Application implements ComponentHolder {

    /**
     * Holds and hands out the component used for injection.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        // Called by the component manager when the component is first requested, so the creation
        // cost falls on the first generatedComponent call.
        @Override
        public final Object get() {
            // Ties the context module to this application, so application-context bindings resolve
            // to it.
            final ApplicationContextModule contextHolder = new ApplicationContextModule(BaseApplication.this);
            final CoreModule serviceProvider = new CoreModule();
            final CoreModule serviceProvider2 = new CoreModule();
            final ViewItemFactory viewItemFactory = new ViewItemFactory();
            final RemoteModule analyticsHelper = new RemoteModule();
            final ViewItemFactory viewItemFactory2 = new ViewItemFactory();
            final k7.e_2 intrinsics = new k7.e_2();
            final ViewItemFactory viewItemFactory3 = new ViewItemFactory();
            final ViewItemFactory viewItemFactory4 = new ViewItemFactory();
            final DataModule settingsStore = new DataModule();
            final BitmapUtils bitmapUtils = new BitmapUtils();
            final CoreModule serviceProvider3 = new CoreModule();
            final RemoteModule analyticsHelper2 = new RemoteModule();
            final BackgroundStore backgroundStore = new BackgroundStore();
            final ViewItemFactory viewItemFactory5 = new ViewItemFactory();
            final g0_2 rectOffsetY = new g0_2();
            final DataModule settingsStore2 = new DataModule();
            final BitmapUtils bitmapUtils2 = new BitmapUtils();
            final RemoteModule analyticsHelper3 = new RemoteModule();
            final g0_2 rectOffsetY2 = new g0_2();
            final ViewItemFactory viewItemFactory6 = new ViewItemFactory();
            final BitmapUtils bitmapUtils3 = new BitmapUtils();
            final g0_2 rectOffsetY3 = new g0_2();
            final ViewItemFactory viewItemFactory7 = new ViewItemFactory();
            final g0_2 rectOffsetY4 = new g0_2();
            final ViewItemFactory viewItemFactory8 = new ViewItemFactory();
            final BitmapUtils bitmapUtils4 = new BitmapUtils();
            final DataModule settingsStore3 = new DataModule();
            final g0_2 rectOffsetY5 = new g0_2();
            final BackgroundStore backgroundStore2 = new BackgroundStore();
            final BitmapUtils bitmapUtils5 = new BitmapUtils();
            final DataModule settingsStore4 = new DataModule();
            final k7.e_2 intrinsics2 = new k7.e_2();
            final k7.e_2 intrinsics3 = new k7.e_2();
            final g0_2 rectOffsetY6 = new g0_2();
            final k7.e_2 intrinsics4 = new k7.e_2();
            final ViewItemFactory viewItemFactory9 = new ViewItemFactory();
            final CoreModule serviceProvider4 = new CoreModule();
            final ViewItemFactory viewItemFactory10 = new ViewItemFactory();
            final CoreModule serviceProvider5 = new CoreModule();
            final ViewItemFactory viewItemFactory11 = new ViewItemFactory();
            final CoreModule serviceProvider6 = new CoreModule();
            final CoreModule serviceProvider7 = new CoreModule();
            final g0_2 rectOffsetY7 = new g0_2();
            // Arguments are positional and must follow the AppComponent constructor's parameter
            // order, which differs from the creation order above; for example both serviceProvider
            // values come before contextHolder. Swapping two arguments of the same type would
            // still compile but hand the wrong instance to that slot.
            return new AppComponent(serviceProvider, serviceProvider2, contextHolder, viewItemFactory, analyticsHelper, viewItemFactory2, intrinsics, viewItemFactory3, viewItemFactory4, settingsStore, bitmapUtils, serviceProvider3, analyticsHelper2, backgroundStore, viewItemFactory5, rectOffsetY, settingsStore2, bitmapUtils2, analyticsHelper3, rectOffsetY2, viewItemFactory6, bitmapUtils3, rectOffsetY3, viewItemFactory7, rectOffsetY4, viewItemFactory8, bitmapUtils4, settingsStore3, rectOffsetY5, backgroundStore2, bitmapUtils5, settingsStore4, intrinsics2, intrinsics3, rectOffsetY6, intrinsics4, viewItemFactory9, serviceProvider4, viewItemFactory10, serviceProvider5, viewItemFactory11, serviceProvider6, serviceProvider7, rectOffsetY7);
        }
    });

    /**
     * Delegates to the manager, which builds the component through the supplier above when it is
     * first needed.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * Fails with a ClassCastException if the component does not implement ApplicationInjector or
     * if the runtime class is not an EvtenexApplication.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) this.componentManager.generatedComponent()).injectApplication((EvtenexApplication) this);
        // Injection happens before super.onCreate(), so injected fields are already set when the
        // rest of the onCreate chain runs.
        super.onCreate();
    }
}

/*
 * Declares the activity-level component. It carries the activity injectors and the view-model
 * factory entry points, and it builds the fragment components.
 */
package app.di;

public abstract class UiEntryPoint implements
    ui.UiActivityInjector,
    app.evtenex.main.ActivityInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}

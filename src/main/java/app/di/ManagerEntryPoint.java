/*
 * Declares the activity-retained component, exposing both the builder for activity components and
 * the retained lifecycle.
 */
package app.di;

public abstract class ManagerEntryPoint implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}

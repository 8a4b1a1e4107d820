/*
 * Declares the application-level component, which can inject the application and build
 * activity-retained components.
 */
package app.di;

public abstract class FragmentEntryPoint implements ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

package app.di;

/**
 * Includes ApplicationInjector, the type BaseApplication casts its component to in onCreate.
 */
public abstract class FragmentEntryPoint implements ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

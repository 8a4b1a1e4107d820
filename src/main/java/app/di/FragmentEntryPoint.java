package app.di;

/**
 * Includes ApplicationInjector, the type BaseApplication casts its component to in onCreate.
 */
public abstract class FragmentEntryPoint implements ApplicationInjector, appscope.AppScopeSupport.AppScopeEntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, component.ComponentEntryPoint {
}

package app.di;

import dagger.hilt.components.SingletonComponent;

/**
 * The application-wide (singleton) Hilt component that AppComponent implements: the application
 * injector, the fragment getContext flag and the builder of retained-activity components.
 */
public abstract class BaseAppComponent extends FragmentEntryPoint implements SingletonComponent {
}

package app.di;

import inject.SingletonProvider;

/**
 * Static helpers that build view-model providers from AppComponent by numeric id.
 */
public final class ViewModelFactories {

	// Wraps the component's provider for the given id so it yields a single instance.
	public static javax.inject.Provider provideViewModel(AppComponent appComponent, int id) {
		return SingletonProvider.of(new AppComponent.SwitchingProvider<>(appComponent, id));
	}
}

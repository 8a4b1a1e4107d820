/*
 * Declares the view-model level component, which supplies view-model factories.
 */
package app.di;

public abstract class ViewEntryPoint implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

package app.di;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * The view-model Hilt component: hands the Hilt view-model factory its map of view-model
 * providers.
 */
public abstract class BaseViewModelComponent extends ViewEntryPoint implements ViewModelComponent {
}

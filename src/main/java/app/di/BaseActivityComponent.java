package app.di;

import dagger.hilt.android.components.ActivityComponent;

/**
 * The activity Hilt component: activity injectors, the activity's view-model factory and the
 * builder of fragment components.
 */
public abstract class BaseActivityComponent extends UiEntryPoint implements ActivityComponent {
}

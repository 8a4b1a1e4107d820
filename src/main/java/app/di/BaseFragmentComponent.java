package app.di;

import dagger.hilt.android.components.FragmentComponent;

/**
 * The fragment Hilt component: every fragment injector the Hilt fragment bases cast to, and the
 * fragment's view-model factory.
 */
public abstract class BaseFragmentComponent extends AppEntryPoint implements FragmentComponent {
}

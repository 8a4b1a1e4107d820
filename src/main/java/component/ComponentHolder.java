package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A Hilt-injected Android class (fragment, dialog, activity) that hands out its generated
 * component; Hilt's EntryPoints look it up through this.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}

/*
 * Contract the generated component is cast to, so HiltFragmentBase can inject a SettingsFragment.
 */
package app.settings;

import com.bramerel.editor.feature_settings.SettingsFragment;

public interface SettingsInjector {
    void inject(SettingsFragment fragment);
}

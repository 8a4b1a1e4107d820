/*
 * Stores the notification switch's new state and pushes it into the settings view state. The value
 * is written to shared preferences first, then the current state is copied with only the
 * notification settings replaced.
 */
package app.settings;

import android.widget.CompoundButton;

import app.editor.ProjectDataMapper;
import notifications.NotificationSettings;
import app.prefs.SharedPreferencesStore;

import com.bramerel.editor.feature_settings.SettingsFragment;
import com.bramerel.editor.feature_settings.SettingsFragmentViewModel;

public final class SettingsNotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment fragment;

    public SettingsNotificationSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragmentViewModel viewModel = fragment.getViewModel();
        NotificationSettings notificationSettings = new NotificationSettings(isChecked);
        ProjectDataMapper repository = viewModel.repository;
        ((SharedPreferencesStore) repository.holder).put("KEY_NOTIFICATION_SETTINGS_PREFERENCES", notificationSettings);
        SettingsFragmentViewState state = viewModel.getCurrentState();
        // Every other field is copied from the current state unchanged, so only
        // notificationSettings differs in the new value.
        viewModel.getMutableState().setValue(state.copy(state.isUserSubscribed(), state.getUserID(), state.getProCoverRes(), state.getRestoreResult(), state.getAppTheme(), notificationSettings));
    }
}

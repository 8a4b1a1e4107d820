/*
 * Runs injection for a BaseMainActivity the first time its context becomes available, using the
 * activity's generated component as an ActivityInjector.
 */
package app.evtenex.main;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.bramerel.editor.evtenex.ui.main.MainActivity;

public final class MainActivityCallback implements OnContextAvailableListener {
  public final BaseMainActivity activity;

  public MainActivityCallback(BaseMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag turns repeat callbacks into no-ops; the cast below requires the activity to be a
    // MainActivity.
    if (!activity.injected) {
      activity.injected = true;
      ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
      MainActivity mainActivity = (MainActivity) activity;
      injector.inject();
    }
  }
}

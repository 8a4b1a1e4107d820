/*
 * Callback that lets the component inject a RateUsDialogFragment.
 */
package rateus2;

import com.bramerel.editor.feature_rateus.RateUsDialogFragment;

public interface RateUsInjector {
    void inject(RateUsDialogFragment rateUsDialogFragment);
}

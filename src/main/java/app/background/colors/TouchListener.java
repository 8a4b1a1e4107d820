/*
 * Passes a BackgroundColorsFragment's activity to a helper whenever the view it is attached to is
 * touched. It returns false so the touch is not consumed, and the view's own handling, such as
 * scrolling or clicks, still runs.
 */
package app.background.colors;

import android.view.MotionEvent;
import android.view.View;

import checks.NullChecks;

public final class TouchListener implements View.OnTouchListener {
    public final BackgroundColorsFragment owner;

    public TouchListener(BackgroundColorsFragment backgroundColorsFragment) {
        this.owner = backgroundColorsFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BackgroundColorsFragment this$0 = this.owner;
        BackgroundColorsFragment.Companion backgroundColorsFragmentCompanion = BackgroundColorsFragment.Companion;
        NullChecks.checkParameter(this$0, "this$0");
        androidx.activity.m_2.h(this$0.requireActivity());
        return false;
    }
}

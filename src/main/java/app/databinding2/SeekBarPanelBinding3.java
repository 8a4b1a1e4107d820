/*
 * Holds the two panels, two seek bars and divider of a two-slider layout. It declares no state
 * variable and no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPanelBinding3 extends ViewDataBinding {

    public final ConstraintLayout bottomPanel;
    public final View divider;

    public final ConstraintLayout topPanel;

    public final AppCompatSeekBar seekBarFirst;

    public final AppCompatSeekBar seekBarSecond;

    /**
     * The panels come first (top, bottom), then the seek bars (first, second). Arguments of the
     * same type can be swapped without a compile error.
     */
    public SeekBarPanelBinding3(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatSeekBar appCompatSeekBar, AppCompatSeekBar appCompatSeekBar2, View view2) {
        super(obj, view, 0);
        this.topPanel = constraintLayout;
        this.bottomPanel = constraintLayout2;
        this.seekBarFirst = appCompatSeekBar;
        this.seekBarSecond = appCompatSeekBar2;
        this.divider = view2;
    }
}

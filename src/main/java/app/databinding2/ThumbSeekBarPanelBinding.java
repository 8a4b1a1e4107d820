/*
 * Gives typed access to a seek-bar panel's end layouts, its seek bar and its divider. A subclass
 * finds the views, and the constructor assigns each to a final field. Its fields match
 * SeekBarPanelBinding one for one.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbSeekBarPanelBinding extends ViewDataBinding {
    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final AppCompatSeekBar seekBar;

    public final View dividerView;

    public ThumbSeekBarPanelBinding(Object _bindingComponent, View _root,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout, AppCompatSeekBar seekBar,
            View dividerView) {
        // Zero observable fields, so the base class sets up no listeners.
        super(_bindingComponent, _root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.seekBar = seekBar;
        this.dividerView = dividerView;
    }
}

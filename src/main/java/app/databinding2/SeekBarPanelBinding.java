/*
 * Holds a seek-bar panel's two end layouts, its seek bar and its divider for direct access. A
 * subclass finds these views, and the constructor stores each in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPanelBinding extends ViewDataBinding {
    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final AppCompatSeekBar seekBar;

    public final View dividerView;

    public SeekBarPanelBinding(Object _bindingComponent, View _root,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout, AppCompatSeekBar seekBar,
            View dividerView) {
        // No observable fields are registered with the base class.
        super(_bindingComponent, _root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.seekBar = seekBar;
        this.dividerView = dividerView;
    }
}

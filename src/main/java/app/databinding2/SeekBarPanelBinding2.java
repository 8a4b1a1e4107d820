/*
 * Abstract holder for a seek bar panel's views: two ConstraintLayouts, an AppCompatSeekBar and a
 * divider, each assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPanelBinding2 extends ViewDataBinding {

    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final AppCompatSeekBar seekBar;
    public final View viewDivider;

    public SeekBarPanelBinding2(Object bindingComponent,
        View root,
        ConstraintLayout leftLayout, ConstraintLayout rightLayout, AppCompatSeekBar seekBar, View viewDivider) {
        // Declares zero observable local fields; a subclass decides which slot feeds each
        // parameter.
        super(bindingComponent, root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.seekBar = seekBar;
        this.viewDivider = viewDivider;
    }
}

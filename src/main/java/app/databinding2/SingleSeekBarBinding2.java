/*
 * Holds the single seek bar of a one-slider layout; it declares no state variable and no
 * observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SingleSeekBarBinding2 extends ViewDataBinding {

    public final AppCompatSeekBar seekBar;

    public SingleSeekBarBinding2(Object obj, View view, AppCompatSeekBar appCompatSeekBar) {
        super(obj, view, 0);
        this.seekBar = appCompatSeekBar;
    }
}

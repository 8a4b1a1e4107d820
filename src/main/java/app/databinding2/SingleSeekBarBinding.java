/*
 * Abstract holder for one AppCompatSeekBar, assigned once in the constructor; SeekBarItemBinding
 * supplies it from slot 1.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SingleSeekBarBinding extends ViewDataBinding {

    public final AppCompatSeekBar seekBar;

    public SingleSeekBarBinding(Object bindingComponent,
        View root,
        AppCompatSeekBar seekBar) {
        // Declares no observable local fields.
        super(bindingComponent, root, 0);
        this.seekBar = seekBar;
    }
}

/*
 * Exposes the single seek bar of its layout; the Impl subclass sets its thumb on the first bind.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBinding extends ViewDataBinding {

    public final AppCompatSeekBar seekBar;

    public SeekBarBinding(Object bindingComponent, View root, AppCompatSeekBar seekBar) {
        super(bindingComponent, root, 0);
        this.seekBar = seekBar;
    }
}

/*
 * Empty SeekBar listener; subclasses can override only onProgressChanged, as both tracking
 * callbacks are final.
 */
package app.touch

import android.widget.SeekBar

open class NoOpSeekBarListener: SeekBar.OnSeekBarChangeListener
{
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}

    final override fun onStartTrackingTouch(bar: SeekBar) {}

    final override fun onStopTrackingTouch(bar: SeekBar) {}
}

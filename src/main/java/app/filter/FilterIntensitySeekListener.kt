package app.filter

import android.widget.SeekBar
import app.touch.NoOpSeekBarListener
import com.bramerel.editor.feature_filters.FilterControllerView

/**
 * Passes the raw seek bar progress for the selected filter on unchanged; a move made while no item
 * is selected is dropped.
 */
internal class FilterIntensitySeekListener(
    private val view: FilterControllerView
) : NoOpSeekBarListener() {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only changes made by the user are passed on for the selected filter.
        if (fromUser) {
            val selected = view.selectedViewStateOf()
            if (selected != null) {
                view.listener?.onFilterValueChanged(selected, progress.toFloat())
            }
        }
    }
}

/*
 * Forwards seek-bar progress callbacks to the controller view's listener, and drops them when that
 * listener is null.
 */
package adjust.ui

import com.bramerel.editor.feature_adjust.AdjustControllerView

internal class ProgressChangeHandler(private val controllerView: AdjustControllerView) : (AdjustItemViewState, Float) -> Unit {
    override fun invoke(itemViewState: AdjustItemViewState, value: Float) {
        controllerView.listener?.onValueChanged(itemViewState, value)
    }
}

/*
 * Immutable snapshot of the adjust items shown by the controller.
 */
package adjust.ui

public data class AdjustControllerViewState(val adjustItemViewStateList: List<AdjustItemViewState>)

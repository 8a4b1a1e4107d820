/*
 * Wraps the mutable list of item view states for an image list.
 */
package app.dataimage.ui

data class DataImageListViewState(
    val dataImageItemViewState: MutableList<DataImageItemViewState>
)

/*
 * Holds the full list of item states that the adapter shows.
 */
package app.hilt.fragments

data class BackgroundImageListViewState(val backgroundImageItemViewState: List<BackgroundImageItemViewState>)

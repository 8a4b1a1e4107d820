/*
 * Groups the card view states for three separate cover lists.
 */
package app.weldalio

data class WeldaLioViewData(
    val firstListCoverViewStates: List<WeldaLioItemViewState>,
    val secondListCoverViewStates: List<WeldaLioItemViewState>,
    val thirdListCoverViewStates: List<WeldaLioItemViewState>
)

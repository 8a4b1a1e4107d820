package zalreren

/**
 * Holds one ZalreRenItemViewState per pack; data class equality compares the whole list.
 */
data class ZalreRenFragmentViewState(
        val zalreRenItemViewStateList: List<ZalreRenItemViewState>
)

package fragments

/** A screen told when it is shown again; the welcome screen has nothing to redo. */
interface VisibilityListener {
    fun onVisibilityChanged()
}

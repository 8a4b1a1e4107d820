package fragments

/** A bottom-sheet screen told when it is dismissed. */
interface DismissListener {
    fun onDismiss()
}

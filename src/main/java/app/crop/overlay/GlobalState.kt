package app.crop.overlay

object GlobalState {
    /**
     * Process-wide value starting at 0; any caller can read or overwrite it.
     */
    var sharedValue: Int = 0
}
